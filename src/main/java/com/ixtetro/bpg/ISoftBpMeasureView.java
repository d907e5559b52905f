package com.ixtetro.bpg;

import com.ixtetro.data.model.BpRecord;

/**
 * The camera measuring screen as its presenter sees it.
 */
public interface ISoftBpMeasureView {

    /** Readings so far with the pulse wave (sampled at freq per second); progress 0 means none yet. */
    void updateMeasureProgress(BpRecord bpRecord, float[] wave, double freq, int progress);

    /** No finger on the camera. */
    void onSignalLost();

    /** The measurement could not be made; the camera is given up until a retry. */
    void onMeasureFailed();

    /** Measuring (re)starts: the camera is to be opened. */
    void onMeasureStopped();

    /** A finger covers the camera. */
    void onSignalAcquired();

    void onMeasureReset();

    void openResultPage(BpRecord result, float[] wave, double freq);

    void stopMeasureAnimations();
}
