/*
 * Empty interface that declares no methods.
 */
package com.ixtetro.funny.view.detail;

public interface DetailListener {

}
