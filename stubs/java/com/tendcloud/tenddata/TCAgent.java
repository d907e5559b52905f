// Stand-in for the TalkingData analytics SDK's TCAgent. It sends and records nothing.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Map;

public final class TCAgent {

    private TCAgent() {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, String label, Map map) {
    }
}
