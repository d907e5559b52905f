package com.ixtetro.ttqian.view;

/**
 * The share and close buttons of the red-envelope ShareDialog (MallInterface.showShareSysRp):
 * the ShareCallback that dialog takes, under the name its listener uses.
 */
public interface RedEnvelopeShareListener extends ShareCallback {
}
