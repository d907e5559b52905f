/*
 * An empty interface with no methods or constants.
 */
package com.ixtetro.funny.view.detail;

public interface DetailMarker2 {
}
