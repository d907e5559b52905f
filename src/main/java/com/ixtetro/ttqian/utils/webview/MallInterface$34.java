/*
 * Observes one APK download and holds its name and file path. On completion it marks the download
 * done, clears its notification and passes the file to PackageUtil.installApk, in that order. On
 * error it clears the notification and shows a failure toast only if the activity is present.
 * Emitted items are ignored.
 */
package com.ixtetro.ttqian.utils.webview;

import android.widget.Toast;

import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.util2.PackageUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MallInterface$34 implements Observer<Object> {
    final MallInterface owner;
    final String downloadName;
    final String apkPath;

    public void onSubscribe(Disposable d) {
    }

    MallInterface$34(MallInterface owner, String downloadName, String apkPath) {
        this.owner = owner;
        this.downloadName = downloadName;
        this.apkPath = apkPath;
    }

    public void onComplete() {
        this.owner.downloadAppDone(this.downloadName);
        this.owner.cancelDloadNotification(this.downloadName);
        PackageUtil.installApk(TtApplication.getAppContext(), this.apkPath);
    }

    public void onError(Throwable e) {
        e.printStackTrace();
        this.owner.cancelDloadNotification(this.downloadName);
        if (this.owner.mActivity != null) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.owner.mActivity, "下载失败", 0).show();
        }
    }

    public void onNext(Object u) {
    }
}
