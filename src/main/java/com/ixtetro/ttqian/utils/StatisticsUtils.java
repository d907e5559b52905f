/*
 * Sends analytics events through AnalyticsWrapper using the application context, optionally with a
 * one-entry parameter map.
 */
package com.ixtetro.ttqian.utils;

import com.ixtetro.ttqian.TtApplication;

import java.util.HashMap;
import java.util.Map;

public class StatisticsUtils {

	/**
	 * Builds a fresh single-entry map per call; for example, key "from" with value "home" gives
	 * {from=home}.
	 */
	private static Map<String, Object> buildParamMap(String key, String value) {
		Map<String, Object> events = new HashMap<String, Object>(); // 上传jsonValue值
		events.put(key, value);
		return events;
	}

	public static void onEvent(String eventId, String label) {
		AnalyticsWrapper.onEvent(TtApplication.getAppContext(), eventId, label);
	}

	public static void onEventWithParam(String eventId, String label, String key, String value) {
		AnalyticsWrapper.onEvent(TtApplication.getAppContext(), eventId, label, buildParamMap(key, value));
	}

	/**
	 * Same shape as buildParamMap, but the value is always the string "v2".
	 */
	private static Map<String, Object> buildDefaultMap(String key) {
		Map<String, Object> events = new HashMap<String, Object>(); // 上传jsonValue值
		events.put(key, "v2");
		return events;
	}

	public static void onEventWithValue(String eventId, String label, String key) {
		AnalyticsWrapper.onEvent(TtApplication.getAppContext(), eventId, label, buildDefaultMap(key));
	}

}
