package com.ixtetro.bpg;

/**
 * Measures from the camera preview frames it is pushed.
 */
public interface SoftBpPresenter {

    /** One preview frame in the camera's default NV21 format. */
    void push(byte[] data);

    void onResume();

    /** Starts over after a failed measurement. */
    void restart();
}
