package com.ixtetro.bpg.presenter;

import com.ixtetro.data.model.FamilyMember;

/**
 * The result screen as its presenter sees it.
 */
public interface SoftBpResultListener {

    /** Measure again, for the given member. */
    void restartMeasure(FamilyMember member);
}
