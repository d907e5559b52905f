/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.ixtetro.funny.video;

public interface VideoListener {

}
