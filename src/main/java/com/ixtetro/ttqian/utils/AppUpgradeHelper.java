package com.ixtetro.ttqian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.AppStore;
import com.ixtetro.ttqian.data.bean.AppVersionInfo;
import com.ixtetro.ttqian.data.facade.OrderDataFacade;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.PackageUtil;
import com.ixtetro.view.widget.ConfirmDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Checks the server for a newer app version (common get_newest_version) and offers it.
 */
public class AppUpgradeHelper {

    public static final int RESULT_NEW_VERSION = 0;
    public static final int RESULT_NEWEST = 1;
    public static final int RESULT_FAILED = 2;

    private static AppUpgradeHelper instance;

    private final Context context;

    private AppUpgradeHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AppUpgradeHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AppUpgradeHelper(context);
        }
        return instance;
    }

    /**
     * Asks the server for the newest version and compares its code with this app's versionCode.
     * A newer version is stored with VariableManager.saveAppUpdateInfo; the check time is stored
     * after every answer.
     */
    public void checkUpgrade(final UpgradeCallback callback) {
        OrderDataFacade.getInstance().reload(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResponse response) {
                if (response == null || response.getErrcode() != 10000) {
                    callback.onUpgradeResult(RESULT_FAILED, response == null ? null : response.getMsg(), null);
                    return;
                }
                VariableManager.INSTANCE.saveAppUpdateTime();
                AppVersionInfo info = response.getData(AppVersionInfo.class);
                PackageInfo packageInfo = AppUtil.getOwnPackageInfo(context);
                int currentCode = packageInfo == null ? 0 : packageInfo.versionCode;
                if (info != null && info.getCode() > currentCode) {
                    VariableManager.INSTANCE.saveAppUpdateInfo(info);
                    callback.onUpgradeResult(RESULT_NEW_VERSION, response.getMsg(), info);
                } else {
                    callback.onUpgradeResult(RESULT_NEWEST, response.getMsg(), info);
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onUpgradeResult(RESULT_FAILED, e.getMessage(), null);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Shows the new version and its notes; "立即升级" opens an app store (store) or the download
     * link, "以后再说" closes the dialog.
     */
    public void showUpgradeDialog(final Activity activity, final AppVersionInfo info) {
        if (activity == null || activity.isFinishing() || info == null) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setTitle("发现新版本 " + (info.getVersion() == null ? "" : info.getVersion()));
        dialog.setMessage(info.getRemarks() == null ? "" : info.getRemarks());
        dialog.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                upgrade(activity, info);
            }
        });
        dialog.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
            }
        });
        dialog.create().show();
    }

    /**
     * A store release opens this app's page in the first listed store that is installed (any
     * store when none is); otherwise the download link opens in the browser.
     */
    private void upgrade(Activity activity, AppVersionInfo info) {
        if (info.isStore()) {
            String storePkg = "";
            if (info.getAppStores() != null) {
                for (AppStore store : info.getAppStores()) {
                    if (store != null && !TextUtils.isEmpty(store.getPkg()) && PackageUtil.isAppInstalled(activity, store.getPkg())) {
                        storePkg = store.getPkg();
                        break;
                    }
                }
            }
            AppUtil.openAppMarket(activity.getPackageName(), storePkg);
        } else if (!TextUtils.isEmpty(info.getLink())) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getLink())));
            } catch (Exception e) {
                // No browser: nothing to open the link with.
            }
        }
    }
}
