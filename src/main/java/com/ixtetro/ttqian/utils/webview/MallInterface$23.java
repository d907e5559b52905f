/*
 * Listens to progress for one named download. Each tick becomes a whole percent, which is pushed
 * both to the owner's notification for that name and to updateDownLoadProgress, both keyed by
 * downloadName.
 */
package com.ixtetro.ttqian.utils.webview;

import com.download.Download;
import com.download.ProgressListener;

class MallInterface$23 implements ProgressListener {
    final MallInterface owner;
    final String downloadName;

    MallInterface$23(MallInterface owner, String downloadName) {
        this.owner = owner;
        this.downloadName = downloadName;
    }

    public void onProgress(long current, long total, boolean done) {
        Download download = new Download();
        download.setTotalSize(total);
        download.setCurrentSize(current);
        // Multiplying before dividing keeps the percent meaningful: 350 of 1000 gives 35000 / 1000
        // = 35, while dividing first would truncate 350 / 1000 to 0. The arithmetic stays in long
        // until the cast.
        int progress = (int) ((100 * current) / total);
        download.setProgress(progress);
        this.owner.showDloadNotification(this.downloadName, progress);
        this.owner.updateDownLoadProgress(this.downloadName, progress);
    }
}
