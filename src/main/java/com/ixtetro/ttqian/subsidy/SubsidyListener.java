/*
 * Two no-argument callbacks the subsidy dialog hands to its task adapter.
 */
package com.ixtetro.ttqian.subsidy;

public interface SubsidyListener {
    void onSubsidySucceeded();

    void onSubsidyFailed();
}
