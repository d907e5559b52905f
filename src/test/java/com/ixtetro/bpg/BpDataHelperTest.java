/*
 * Checks the fixed table of BpDataHelper: pressure levels from systolic and diastolic, the offset
 * within a level, and the heart-rate, oxygen and health verdicts at their boundaries.
 */
package com.ixtetro.bpg;

import static org.junit.Assert.assertEquals;

import com.ixtetro.bpg.util.BpDataHelper;
import com.ixtetro.ttqian.R;

import org.junit.Test;

/** The levels the screens give the readings. */
public class BpDataHelperTest {

    @Test
    public void theHigherOfSystolicAndDiastolicSetsThePressureLevel() {
        assertEquals(0, BpDataHelper.getLevel(120, 80));
        // 145/80 gives 1 from systolic alone, and 120/96 gives 2 from diastolic alone. In 150/112
        // the diastolic outranks the systolic, giving level 4.
        assertEquals(1, BpDataHelper.getLevel(145, 80));
        assertEquals(2, BpDataHelper.getLevel(120, 96));
        assertEquals(3, BpDataHelper.getLevel(165, 85));
        assertEquals(4, BpDataHelper.getLevel(150, 112));
        // 170/85 sits halfway (0.5) into level 3.
        assertEquals(0.5f, BpDataHelper.getLevelOffset(170, 85, 3), 0.001f);
        assertEquals(R.color.bp_level_5, BpDataHelper.getColor(185, 90));
    }

    @Test
    public void heartRateAndOxygenLevels() {
        assertEquals(R.string.bp_beats_slow, BpDataHelper.getBeatsLevel(55));
        assertEquals(R.string.bp_beats_normal, BpDataHelper.getBeatsLevel(100));
        // 100 beats is still normal and 101 is fast, so the upper boundary is inclusive at 100.
        assertEquals(R.string.bp_beats_fast, BpDataHelper.getBeatsLevel(101));
        assertEquals(R.string.bp_spo2_low, BpDataHelper.getSpo2Level(92));
        assertEquals(R.string.bp_spo2_lowish, BpDataHelper.getSpo2Level(94));
        // 94 is lowish and 95 is normal; 92 is low.
        assertEquals(R.string.bp_spo2_normal, BpDataHelper.getSpo2Level(95));
        // 72 beats with 98% oxygen scores the full 100.
        assertEquals(100, BpDataHelper.getHealth(72, 98));
        assertEquals(1, BpDataHelper.getHealthLevel(BpDataHelper.getHealth(110, 93)));
    }
}
