/*
 * Listens for the close-system-dialogs broadcast while the service is running and, when the
 * broadcast's reason is "homekey", starts FloatCouponService. It only starts it if the floating
 * coupon feature is enabled and the float window permission check passes. The receiver is
 * registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the service
 * does.
 */
package com.ixtetro.util;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.android.permission.FloatWindowController;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.coupon.FloatCouponService;
import com.ixtetro.ttqian.app.account.state.AppStateManager;

/**
 * 监听HOME键
 */
public class HomeKeyService extends Service {

    /**
     * Created and registered in onCreate; onDestroy unregisters this same instance, so it must not
     * be replaced in between.
     */
    private HomeKeyReceiver receiver;


    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients can only start this service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new HomeKeyReceiver();
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(receiver, intentFilter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }


    class  HomeKeyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (reason != null) {
                    if (reason.equals("homekey")) {
                        // Both checks must pass; if FloatCouponService is already running,
                        // startService delivers another start request rather than creating a
                        // second instance.
                        if (AppStateManager.INSTANCE.isFloatCouponEnabled() && FloatWindowController.getInstance().checkPermission(TtApplication.getAppContext())){
                            startService(new Intent(TtApplication.getAppContext(), FloatCouponService.class));
                        }
                    }
                }
            }
        }
    }

}
