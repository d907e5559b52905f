package com.ixtetro.funny.view.home;

/**
 * Marker interface; declares no methods.
 */
public interface HomeMarker {
}
