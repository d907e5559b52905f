/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package com.ixtetro.funny.widget;

public interface DislikeDialog {
}
