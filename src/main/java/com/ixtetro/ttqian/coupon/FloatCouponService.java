package com.ixtetro.ttqian.coupon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.permission.FloatWindowController;

/**
 * Started by HomeKeyService when the user leaves for the home screen: shows the coupon float button over other
 * apps.
 */
public class FloatCouponService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FloatWindowController.getInstance().showFloatWindow(this);
        return START_NOT_STICKY;
    }
}
