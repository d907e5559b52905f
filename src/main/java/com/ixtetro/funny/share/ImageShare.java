/*
 * Shares a Post as a generated poster image. Each entry point first requests
 * WRITE_EXTERNAL_STORAGE via RxPermissions. On a grant, PosterLauncher builds style two when
 * LanguageUtil.getLang() is non-zero and style one when it is 0, then delivers the image to a
 * ShareImageCallback. shareInternal passes an ImageInternalCallback, which posts an event. Every
 * other method passes an ImageChannelCallback holding a channel number, which picks the target
 * once the image is ready.
 */
package com.ixtetro.funny.share;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixtetro.funny.model.Post;
import com.ixtetro.funny.poster.PosterLauncher;
import com.ixtetro.util2.LanguageUtil;

public class ImageShare implements ShareChannel {
    FragmentActivity activity;
    private Post content;
    RxPermissions permissions;

    public ImageShare(FragmentActivity activity, Post content) {
        this.activity = activity;
        this.content = content;
        this.permissions = new RxPermissions(activity);
    }

    /**
     * Permission handler for shareInternal. A denial shows a toast with duration 0, which is
     * Toast.LENGTH_SHORT, and no poster is built.
     */
    private void shareImageWithLanguage(ShareImageCallback callback, Boolean granted) {
        if (!granted) {
            Toast.makeText(this.activity, 2131624463, 0).show();
        } else if (LanguageUtil.getLang() != 0) {
            PosterLauncher.sharePosterStyleTwo(this.content, callback);
        } else {
            PosterLauncher.sharePosterStyleOne(this.content, callback);
        }
    }

    /**
     * Same branching as shareImageWithLanguage; reached through shareImageType.
     */
    private void shareImageWithLanguageRetry(ShareImageCallback callback, Boolean granted) {
        if (!granted) {
            Toast.makeText(this.activity, 2131624463, 0).show();
        } else if (LanguageUtil.getLang() != 0) {
            PosterLauncher.sharePosterStyleTwo(this.content, callback);
        } else {
            PosterLauncher.sharePosterStyleOne(this.content, callback);
        }
    }

    /**
     * The callback is made before the request so the lambda carries the channel. For example,
     * shareOther passes 16, which ImageChannelCallback sends to shareImage with no package.
     */
    private void shareImageType(int channel) {
        ShareImageCallback callback = new ImageChannelCallback(this, channel);
        this.permissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> shareImageWithLanguageRetry(callback, granted));
    }

    @Override
    public void shareInstagram() {
        this.shareImageType(64);
    }

    @Override
    public void shareInternal() {
        ShareImageCallback callback = new ImageInternalCallback(this);
        this.permissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> shareImageWithLanguage(callback, granted));
    }

    @Override
    public void shareLinkType0() {
        this.shareImageType(0);
    }

    @Override
    public void shareLinkType1() {
        this.shareImageType(1);
    }

    @Override
    public void shareLinkType4() {
        this.shareImageType(4);
    }

    @Override
    public void shareLinkType8() {
        this.shareImageType(8);
    }

    @Override
    public void shareOther() {
        this.shareImageType(16);
    }

    @Override
    public void shareWhatsApp() {
        this.shareImageType(128);
    }
}
