/*
 * Shows a download ad's download state as text on the item's action button. bindDownloadListener
 * creates one listener per binding and records it against the view holder in the manager's
 * downloadListeners map. Holders are recycled, so every callback first checks that it is still the
 * listener recorded for its holder and otherwise leaves the button alone.
 */
package com.ixtetro.ads;

import android.annotation.SuppressLint;
import android.widget.Button;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

class ToutiaoAdsManager$3 implements TTAppDownloadListener {
    final ToutiaoAdsManager manager;
    final Button button;
    final BaseAdViewHolder holder;

    ToutiaoAdsManager$3(ToutiaoAdsManager manager, Button button, BaseAdViewHolder holder) {
        this.manager = manager;
        this.button = button;
        this.holder = holder;
    }

    @Override
    public void onIdle() {
        if (!isValid()) {
            return;
        }
        button.setText("开始下载");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isValid()) {
            return;
        }
        // A non-positive total means the size is not known yet, so 0 is shown instead of dividing
        // by zero; otherwise an integer percent is taken in long arithmetic, e.g. 512 of 2048
        // bytes gives 25.
        if (totalBytes <= 0L) {
            button.setText("下载中 percent: 0");
        } else {
            button.setText("下载中 percent: " + (currBytes * 100 / totalBytes));
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isValid()) {
            return;
        }
        if (totalBytes <= 0L) {
            button.setText("下载中 percent: 0");
        } else {
            button.setText("下载暂停 percent: " + (currBytes * 100 / totalBytes));
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        if (!isValid()) {
            return;
        }
        button.setText("重新下载");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (!isValid()) {
            return;
        }
        button.setText("点击打开");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        if (!isValid()) {
            return;
        }
        button.setText("点击安装");
    }

    // 只处理当前仍绑定在该条目上的监听器
    private boolean isValid() {
        return manager.downloadListeners.get(holder) == this;
    }
}
