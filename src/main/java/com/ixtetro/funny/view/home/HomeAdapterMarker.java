/*
 * Declares no methods, so it works only as a type tag.
 */
package com.ixtetro.funny.view.home;

public interface HomeAdapterMarker {
}
