/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.ixtetro.ttqian.main;

public interface MainCallbacks {
}
