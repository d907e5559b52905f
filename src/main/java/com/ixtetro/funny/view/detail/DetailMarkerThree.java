/*
 * Marker interface with no methods.
 */
package com.ixtetro.funny.view.detail;

public interface DetailMarkerThree {

}
