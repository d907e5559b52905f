// Stand-in for the Xiaomi Mimo ad SDK's IAdWorker: loads feed ads and hands out their views.
package com.miui.zeus.mimo.sdk.ad;

import android.view.View;

public interface IAdWorker {

    void load(String positionId, int count);

    View updateAdView(View convertView, int index);
}
