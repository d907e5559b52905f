package com.ixtetro.bpg.util;

import com.ixtetro.ttqian.R;

/**
 * Grades the readings of a measurement. Blood pressure falls in five levels whose bounds are the
 * thresholds the result bar draws (140/90, 150/95, 160/100, 180/110); the level of a reading is the
 * higher of the systolic and the diastolic level. Heart rate is normal from 60 to 100 per minute,
 * SpO2 from 95 %; under 93 % it is low.
 */
public class BpDataHelper {

    public static final String[] LEVEL_LABELS = {"正常", "临界高血压", "轻度高血压", "中度高血压", "重度高血压"};

    /** Bounds of the five levels: level i runs from SP_BOUNDS[i] to SP_BOUNDS[i + 1]. */
    private static final int[] SP_BOUNDS = {90, 140, 150, 160, 180, 200};
    private static final int[] DP_BOUNDS = {60, 90, 95, 100, 110, 120};

    private static final int[] LEVEL_COLORS = {R.color.bp_level_1, R.color.bp_level_2, R.color.bp_level_3,
            R.color.bp_level_4, R.color.bp_level_5};

    private static int levelOf(int value, int[] bounds) {
        int level = 0;
        for (int i = 1; i < bounds.length - 1; i++) {
            if (value >= bounds[i]) {
                level = i;
            }
        }
        return level;
    }

    /** 0 (normal) to 4 (severe). */
    public static int getLevel(int sp, int dp) {
        return Math.max(levelOf(sp, SP_BOUNDS), levelOf(dp, DP_BOUNDS));
    }

    /** How far (0 to 1) the reading that sets the level lies into that level's span. */
    public static float getLevelOffset(int sp, int dp, int level) {
        float offset = 0;
        if (levelOf(sp, SP_BOUNDS) == level) {
            offset = fraction(sp, SP_BOUNDS[level], SP_BOUNDS[level + 1]);
        }
        if (levelOf(dp, DP_BOUNDS) == level) {
            offset = Math.max(offset, fraction(dp, DP_BOUNDS[level], DP_BOUNDS[level + 1]));
        }
        return offset;
    }

    private static float fraction(int value, int from, int to) {
        float f = (value - from) / (float) (to - from);
        return f < 0 ? 0 : f > 1 ? 1 : f;
    }

    public static String getBpLevel(int sp, int dp) {
        return LEVEL_LABELS[getLevel(sp, dp)];
    }

    /** Colour resource of the level. */
    public static int getColor(int sp, int dp) {
        return LEVEL_COLORS[getLevel(sp, dp)];
    }

    /** Mean arterial pressure: the one value that stands for a systolic/diastolic pair. */
    public static float getBpValue(int sp, int dp) {
        return dp + (sp - dp) / 3f;
    }

    /** String resource naming the heart rate. */
    public static int getBeatsLevel(int beats) {
        if (beats < 60) {
            return R.string.bp_beats_slow;
        }
        return beats > 100 ? R.string.bp_beats_fast : R.string.bp_beats_normal;
    }

    /** String resource naming the blood oxygen. */
    public static int getSpo2Level(int spo2) {
        if (spo2 < 93) {
            return R.string.bp_spo2_low;
        }
        return spo2 < 95 ? R.string.bp_spo2_lowish : R.string.bp_spo2_normal;
    }

    /**
     * Health score 0..100 of a measurement: full marks when heart rate and SpO2 are both normal,
     * 2 points off per beat outside 60..100 and 5 points off per SpO2 percent under 95.
     */
    public static int getHealth(int beats, int spo2) {
        int score = 100;
        if (beats < 60) {
            score -= 2 * (60 - beats);
        } else if (beats > 100) {
            score -= 2 * (beats - 100);
        }
        if (spo2 < 95) {
            score -= 5 * (95 - spo2);
        }
        return score < 0 ? 0 : score;
    }

    /** 0 good (80 and more), 1 fair (60 and more), 2 poor. */
    public static int getHealthLevel(int health) {
        if (health >= 80) {
            return 0;
        }
        return health >= 60 ? 1 : 2;
    }
}
