package com.ixtetro.bpg;

import android.os.SystemClock;

import com.ixtetro.bpg.data.BpDataManager;
import com.ixtetro.bpg.util.BpDataHelper;
import com.ixtetro.data.model.BpRecord;
import com.ixtetro.data.model.FamilyMember;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Measures with the camera (photoplethysmography): a finger held on the lens turns the preview red,
 * and the red brightness falls a little with every heart beat as blood fills the finger.
 * <p>
 * For every frame pushed, the mean red and blue of the picture are taken (from the NV21 bytes).
 * A frame that is not mostly red means no finger: the samples are dropped and the view is told.
 * While the finger stays, the samples are analysed again on each frame:
 * <ul>
 * <li>pulse: the red signal minus its one-second moving average, inverted, so each beat is a peak;
 * the peaks (at least 0.3 s apart) give the beat intervals and the median interval the rate;</li>
 * <li>breath: the slow swing of the red baseline (twice one-second smoothed, minus its six-second
 * average); when it is strong enough to stand out its peaks (at least 2 s apart) give the rate,
 * otherwise it is estimated as a quarter of the heart rate;</li>
 * <li>SpO2 from the ratio of the pulsing parts of red and blue, each over its mean:
 * 100 - 5 * (ACred / DCred) / (ACblue / DCblue).</li>
 * </ul>
 * After 20 s of steady signal the record is stored for the member and the result page opens; with
 * no beats found the measurement fails, as it does when no finger comes for 30 s.
 */
public class SoftBpPresenterImpl implements SoftBpPresenter {

    static final long MEASURE_MS = 20000;
    static final long WAIT_MS = 30000;
    /** Shorter signals give no readings yet. */
    private static final long MIN_SIGNAL_MS = 3000;
    /** Seconds of pulse wave handed to the view. */
    private static final int WAVE_SECONDS = 10;

    private final ISoftBpMeasureView view;
    private final FamilyMember member;

    private long[] times = new long[256];
    private double[] reds = new double[256];
    private double[] blues = new double[256];
    private int count;

    private boolean running;
    private long waitSince;

    public SoftBpPresenterImpl(ISoftBpMeasureView view, FamilyMember member) {
        this.view = view;
        this.member = member;
    }

    @Override
    public void onResume() {
        restart();
    }

    @Override
    public void restart() {
        count = 0;
        running = true;
        waitSince = SystemClock.elapsedRealtime();
        view.onMeasureStopped();
    }

    @Override
    public void push(byte[] data) {
        if (!running || data == null || data.length < 6) {
            return;
        }
        long now = SystemClock.elapsedRealtime();

        // NV21: the Y plane (2/3 of the bytes) then interleaved V,U for each 2x2 block. The colour
        // formulas are linear, so the mean colour follows from the mean Y, V and U.
        int ySize = data.length * 2 / 3;
        long sumY = 0, sumV = 0, sumU = 0;
        for (int i = 0; i < ySize; i++) {
            sumY += data[i] & 0xff;
        }
        int pairs = 0;
        for (int i = ySize; i + 1 < data.length; i += 2) {
            sumV += data[i] & 0xff;
            sumU += data[i + 1] & 0xff;
            pairs++;
        }
        double y = sumY / (double) ySize;
        double v = pairs == 0 ? 0 : sumV / (double) pairs - 128;
        double u = pairs == 0 ? 0 : sumU / (double) pairs - 128;
        double red = y + 1.402 * v;
        double green = y - 0.344 * u - 0.714 * v;
        double blue = y + 1.772 * u;

        boolean finger = red >= 60 && red >= 1.5 * green;
        if (!finger) {
            if (count > 0) {
                count = 0;
                waitSince = now;
                view.updateMeasureProgress(null, null, 0, 0);
            }
            if (now - waitSince >= WAIT_MS) {
                running = false;
                view.onMeasureFailed();
                return;
            }
            view.onSignalLost();
            return;
        }

        if (count == 0) {
            view.onSignalAcquired();
        }
        add(now, red, blue);

        long elapsed = times[count - 1] - times[0];
        int progress = (int) Math.min(100, elapsed * 100 / MEASURE_MS);
        Analysis analysis = analyse();
        BpRecord record = analysis.record;
        if (progress >= 100) {
            running = false;
            view.stopMeasureAnimations();
            if (record.getBeats() == 0) {
                view.onMeasureFailed();
                return;
            }
            record.setMeasure_time(System.currentTimeMillis());
            BpDataManager.instance().addRecord(member == null ? 0 : member.getId(), record);
            view.openResultPage(record, analysis.wave, analysis.freq);
            return;
        }
        view.updateMeasureProgress(record, analysis.wave, analysis.freq, progress);
    }

    private void add(long time, double red, double blue) {
        if (count == times.length) {
            times = Arrays.copyOf(times, count * 2);
            reds = Arrays.copyOf(reds, count * 2);
            blues = Arrays.copyOf(blues, count * 2);
        }
        times[count] = time;
        reds[count] = red;
        blues[count] = blue;
        count++;
    }

    private static class Analysis {
        BpRecord record = new BpRecord();
        float[] wave;
        double freq;
    }

    private Analysis analyse() {
        Analysis result = new Analysis();
        int n = count;
        long duration = n > 1 ? times[n - 1] - times[0] : 0;
        if (duration <= 0) {
            return result;
        }
        double fs = (n - 1) * 1000.0 / duration;
        result.freq = fs;
        if (duration < MIN_SIGNAL_MS) {
            return result;
        }
        double[] red = Arrays.copyOf(reds, n);
        double[] blue = Arrays.copyOf(blues, n);
        int second = Math.max(1, (int) Math.round(fs));

        // pulse: above the one-second baseline, inverted so that a beat is a peak
        double[] redBase = movingAverage(red, second);
        double[] pulse = new double[n];
        for (int i = 0; i < n; i++) {
            pulse[i] = redBase[i] - red[i];
        }
        pulse = movingAverage(pulse, Math.max(1, (int) Math.round(fs * 0.1)));
        int edge = second / 2;
        List<Integer> beats = peaks(pulse, edge, n - edge, (int) Math.round(fs * 0.3));
        int beatRate = rate(beats, pulse);

        int waveLength = Math.min(n, WAVE_SECONDS * second);
        result.wave = new float[waveLength];
        for (int i = 0; i < waveLength; i++) {
            result.wave[i] = (float) pulse[n - waveLength + i];
        }

        // breath: the slow swing of the baseline, when it stands out of what is left of the pulse
        double[] slow = movingAverage(redBase, second);
        double[] trend = movingAverage(slow, 6 * second);
        double[] swing = new double[n];
        for (int i = 0; i < n; i++) {
            swing[i] = slow[i] - trend[i];
        }
        int breathRate = 0;
        int slowEdge = 3 * second;
        if (n - 2 * slowEdge > 2 * second
                && std(swing, slowEdge, n - slowEdge) >= 0.2 * std(pulse, edge, n - edge)) {
            breathRate = rate(peaks(swing, slowEdge, n - slowEdge, 2 * second), swing);
        }
        if (breathRate == 0) {
            breathRate = (int) Math.round(beatRate / 4.0);
        }

        // SpO2: ratio of the pulsing parts of red and blue, each over its mean
        double[] blueBase = movingAverage(blue, second);
        double acRed = 0, acBlue = 0, dcRed = 0, dcBlue = 0;
        for (int i = edge; i < n - edge; i++) {
            acRed += (red[i] - redBase[i]) * (red[i] - redBase[i]);
            acBlue += (blue[i] - blueBase[i]) * (blue[i] - blueBase[i]);
            dcRed += red[i];
            dcBlue += blue[i];
        }
        int spo2 = 0;
        if (acBlue > 0 && dcRed > 0 && dcBlue > 0) {
            double ratio = (Math.sqrt(acRed) / dcRed) / (Math.sqrt(acBlue) / dcBlue);
            spo2 = (int) Math.round(100 - 5 * ratio);
            spo2 = Math.max(0, Math.min(100, spo2));
        }

        BpRecord record = result.record;
        record.setBeats(beatRate);
        record.setBreath(beatRate == 0 ? 0 : breathRate);
        record.setSpo2(spo2);
        record.setHealth(BpDataHelper.getHealth(beatRate, spo2));
        return result;
    }

    /** Centered moving average over 'window' samples (fewer at the ends). */
    private static double[] movingAverage(double[] x, int window) {
        int n = x.length;
        double[] prefix = new double[n + 1];
        for (int i = 0; i < n; i++) {
            prefix[i + 1] = prefix[i] + x[i];
        }
        double[] out = new double[n];
        int half = window / 2;
        for (int i = 0; i < n; i++) {
            int from = Math.max(0, i - half);
            int to = Math.min(n, i - half + window);
            out[i] = (prefix[to] - prefix[from]) / (to - from);
        }
        return out;
    }

    private static double std(double[] x, int from, int to) {
        if (to - from < 2) {
            return 0;
        }
        double mean = 0;
        for (int i = from; i < to; i++) {
            mean += x[i];
        }
        mean /= to - from;
        double sum = 0;
        for (int i = from; i < to; i++) {
            sum += (x[i] - mean) * (x[i] - mean);
        }
        return Math.sqrt(sum / (to - from));
    }

    /**
     * Local maxima in [from, to) above half the signal's deviation, at least minDistance samples
     * apart (of two closer ones the higher stays).
     */
    private static List<Integer> peaks(double[] x, int from, int to, int minDistance) {
        List<Integer> peaks = new ArrayList<>();
        double threshold = 0.5 * std(x, from, to);
        if (threshold <= 0) {
            return peaks;
        }
        double mean = 0;
        for (int i = from; i < to; i++) {
            mean += x[i];
        }
        mean /= Math.max(1, to - from);
        for (int i = Math.max(1, from); i < Math.min(x.length - 1, to); i++) {
            if (x[i] > x[i - 1] && x[i] >= x[i + 1] && x[i] - mean > threshold) {
                int last = peaks.isEmpty() ? -1 : peaks.get(peaks.size() - 1);
                if (last >= 0 && i - last < minDistance) {
                    if (x[i] > x[last]) {
                        peaks.set(peaks.size() - 1, i);
                    }
                } else {
                    peaks.add(i);
                }
            }
        }
        return peaks;
    }

    /**
     * Per minute from the median time between the peaks of x; 0 with fewer than three peaks. Each
     * peak's time is refined between its neighbouring samples by a parabola through the three.
     */
    private int rate(List<Integer> peaks, double[] x) {
        if (peaks.size() < 3) {
            return 0;
        }
        double[] peakTimes = new double[peaks.size()];
        for (int k = 0; k < peaks.size(); k++) {
            int i = peaks.get(k);
            double curvature = x[i - 1] - 2 * x[i] + x[i + 1];
            double shift = curvature == 0 ? 0 : 0.5 * (x[i - 1] - x[i + 1]) / curvature;
            peakTimes[k] = times[i] + shift * (times[i + 1] - times[i - 1]) / 2.0;
        }
        double[] intervals = new double[peaks.size() - 1];
        for (int k = 1; k < peaks.size(); k++) {
            intervals[k - 1] = peakTimes[k] - peakTimes[k - 1];
        }
        Arrays.sort(intervals);
        int m = intervals.length;
        double median = m % 2 == 1 ? intervals[m / 2] : (intervals[m / 2 - 1] + intervals[m / 2]) / 2.0;
        return median <= 0 ? 0 : (int) Math.round(60000 / median);
    }
}
