/*
 * Records the outcome of one resource download and reports it to analytics at most once.
 * startSession stamps the start time. The first of downloadFailed, cacheHit or downloadSuccess
 * sets the status, and later ones are only logged. addExtras gathers extra event parameters.
 * endSession then queues an EndSessionTask, which computes the elapsed time and sends the event
 * built by createAction, but only when the tracker is enabled.
 */
package com.miui.zeus.utils.download;

import android.content.Context;
import android.text.TextUtils;

import com.miui.zeus.log.Logger;
import com.miui.zeus.utils.CollectionUtils;
import com.miui.zeus.utils.ExecutorHolder;
import com.miui.zeus.utils.SdkContext;
import com.miui.zeus.utils.device.DeviceInfo;
import com.miui.zeus.utils.session.AdSessionUtils;
import com.xiaomi.analytics.Action;
import com.xiaomi.analytics.Actions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ResourceDownloadTracker implements DownloadCallback {
    private static final String TAG = "ResourceDownloadTracker";

    private Context context;
    private String url;
    private String adId;
    private long startTime;
    /**
     * Set by the first enabled endSession so the report is queued only once.
     */
    private boolean endSent;

    /**
     * These are package-private so EndSessionTask can read and write them. status stays null if
     * endSession runs before any outcome callback.
     */
    String status;
    String message;
    long duration;

    /**
     * The constructor always overwrites this. When it is false, endSession only logs.
     */
    private boolean enabled = true;
    // Only the first download outcome is recorded; later ones are skipped.
    private boolean reported;

    private Map<String, String> extras = new HashMap<>();

    public ResourceDownloadTracker(Context context, String url, String adId, boolean enabled) {
        this.context = context;
        this.url = url;
        this.adId = adId;
        this.enabled = enabled;
    }

    /**
     * Uses a case-sensitive substring match, and a null or empty error is never a timeout. For
     * example, "Read Timeout" gives true and "read timeout" gives false.
     */
    private boolean isTimeout(String error) {
        return !TextUtils.isEmpty(error) && error.contains("Timeout");
    }

    final Action createAction() {
        Action action = Actions.newCustomAction();
        // Duration is read from the field that EndSessionTask sets, not computed here. Called
        // earlier, this method sends 0 or the last stored value.
        action.addParam("e", "DOWNLOAD").addParam("r", this.status).addParam("n", DeviceInfo.getNetworkType(this.context)).addParam("pn", SdkContext.getContext().getPackageName()).addParam("url", this.url).addParam("as", AdSessionUtils.getAdSession()).addParam("dlat", this.duration).addParam("adId", this.adId).addParam("traceId", SdkContext.getTraceId());
        if (!TextUtils.isEmpty(this.message)) {
            action.addParam("msg", this.message);
        }

        // Extras are added after the fixed parameters and msg.
        if (!CollectionUtils.isEmpty(this.extras)) {
            Iterator iterator = this.extras.keySet().iterator();

            while(iterator.hasNext()) {
                String key = (String)iterator.next();
                action.addParam(key, this.extras.get(key));
            }
        }

        return action;
    }

    /**
     * If startSession was never called, startTime is 0 and this returns the whole current epoch
     * time in milliseconds.
     */
    final long getElapsedTime() {
        return System.currentTimeMillis() - this.startTime;
    }

    @Override
    public void startSession() {
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void downloadFailed(String error) {
        if (this.reported) {
            Logger.info("ResourceDownloadTracker", String.format("skip downloadFailed url : %s, adId : %s, error : %s", this.url, this.adId, error));
        } else {
            Logger.warn("ResourceDownloadTracker", String.format("downloadFailed url : %s, adId : %s, error : %s", this.url, this.adId, error));
            // For example, an error of "Connection Timeout" records download_timeout, with the
            // error kept as msg.
            this.status = this.isTimeout(error) ? "download_timeout" : "download_fail";
            this.message = error;
            this.reported = true;
        }
    }

    @Override
    public void addExtras(Map<String, String> extras) {
        // Later calls overwrite earlier values for the same key, and a null map makes putAll
        // throw.
        this.extras.putAll(extras);
    }

    @Override
    public void cacheHit() {
        if (this.reported) {
            Logger.info("ResourceDownloadTracker", String.format("skip cacheHint url : %s, adId : %s", this.url, this.adId));
        } else {
            Logger.warn("ResourceDownloadTracker", String.format("cacheHint url : %s, adId : %s", this.url, this.adId));
            this.status = "download_hit";
            this.reported = true;
        }
    }

    @Override
    public void downloadSuccess() {
        if (this.reported) {
            Logger.info("ResourceDownloadTracker", String.format("skip downloadSuccess url : %s, adId : %s", this.url, this.adId));
        } else {
            Logger.warn("ResourceDownloadTracker", String.format("downloadSuccess url : %s, adId : %s", this.url, this.adId));
            this.status = "download_success";
            this.reported = true;
        }
    }

    @Override
    public void endSession() {
        if (this.enabled && !this.endSent) {
            this.endSent = true;
            ExecutorHolder.EXECUTOR.execute(new EndSessionTask(this, "ResourceDownloadTracker", "endSession"));
        } else {
            Logger.info("ResourceDownloadTracker", String.format("skip endSession, reason is %s, msg is %s", this.status, this.message));
        }

    }
}
