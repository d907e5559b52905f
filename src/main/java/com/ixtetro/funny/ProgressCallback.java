/*
 * Declares a single callback that reports progress as an int percentage.
 */
package com.ixtetro.funny;

public interface ProgressCallback {

    void onProgress(int percentage);
}
