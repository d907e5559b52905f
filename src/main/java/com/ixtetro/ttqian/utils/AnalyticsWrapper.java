/*
 * Thin static pass-through to TCAgent.onEvent, with or without an extra parameter map, so callers
 * never touch the analytics agent directly.
 */
package com.ixtetro.ttqian.utils;

import android.content.Context;

import com.tendcloud.tenddata.TCAgent;

import java.util.Map;

public class AnalyticsWrapper {

    public static void onEvent(Context context, String eventId, String label) {
        TCAgent.onEvent(context, eventId, label);
    }

    public static void onEvent(Context context, String eventId, String label, Map map) {
        TCAgent.onEvent(context, eventId, label, map);
    }
}
