/*
 * Runs on a background executor to send the download outcome recorded by a ResourceDownloadTracker
 * to an analytics tracker. It stores the elapsed time on the owner, builds the event from the
 * owner's fields and then picks the tracking call by region.
 */
package com.miui.zeus.utils.download;

import com.miui.zeus.log.Logger;
import com.miui.zeus.utils.RegionUtils;
import com.miui.zeus.utils.SdkContext;
import com.miui.zeus.utils.task.NamedTask;
import com.xiaomi.analytics.Action;
import com.xiaomi.analytics.Analytics;
import com.xiaomi.analytics.LogEvent;
import com.xiaomi.analytics.Tracker;

class EndSessionTask extends NamedTask {
    final ResourceDownloadTracker owner;

    EndSessionTask(ResourceDownloadTracker owner, String tag, String name) {
        super(tag, name);
        this.owner = owner;
    }

    @Override
    protected void execute() {
        // This must run before createAction, which puts duration into the event; otherwise the
        // event would carry a stale value.
        owner.duration = owner.getElapsedTime();
        Action action = owner.createAction();
        Logger.warn("ResourceDownloadTracker", String.format("endSession, reason is %s, msg is %s", owner.status, owner.message));
        Tracker tracker = Analytics.getInstance(SdkContext.getContext()).getTracker("systemadsolution_sdkdiagnosislog");
        if (!RegionUtils.isInternational()) {
            tracker.track("com.miui.systemAdSolution", action);
        } else {
            // In international regions the event is dropped, not sent, when isGaidEnabled returns
            // false.
            if (!RegionUtils.isGaidEnabled(SdkContext.getContext())) {
                Logger.debug("ResourceDownloadTracker", "current region is not enable gaid");
                return;
            }

            tracker.track("com.miui.systemAdSolution", action, LogEvent.IdType.TYPE_GUID);
        }

    }
}
