/*
 * Turns the download states of a download-type banner into short toasts on the manager's context.
 * Only the active state is guarded. The first onDownloadActive sets the manager's pending flag and
 * toasts, and later calls stay quiet while the flag is set. Paused, failed, finished and installed
 * toast every time they are called.
 */
package com.ixtetro.ads;

import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download states of a download-type banner. The first active state is told once; pending keeps
 * it from repeating.
 */
class ToutiaoAdsManager$5 implements TTAppDownloadListener {
    final ToutiaoAdsManager manager;

    ToutiaoAdsManager$5(ToutiaoAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Nothing in this class clears pending, so this toast shows once for as long as the
        // manager keeps the flag set.
        if (!manager.pending) {
            manager.pending = true;
            Toast.makeText(manager.mContext, "下载中，点击暂停", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        Toast.makeText(manager.mContext, "下载暂停，点击继续", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        Toast.makeText(manager.mContext, "下载失败，点击重新下载", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        Toast.makeText(manager.mContext, "点击安装", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        Toast.makeText(manager.mContext, "安装完成，点击打开", Toast.LENGTH_SHORT).show();
    }
}
