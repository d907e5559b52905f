/*
 * Watches the system download provider for one enqueued download and turns its row into callbacks.
 * Each change notification schedules queryStatus on an executor, and queryStatus reads the row for
 * this downloadId. While the download runs it reports progress to the helper. On success, failure
 * or a vanished row it calls the callback and the helper once, and the helper then unregisters
 * this observer. Paused and pending states are only logged.
 */
package com.miui.zeus.utils.resource;

import android.app.DownloadManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import com.miui.zeus.log.Logger;
import com.miui.zeus.utils.task.NamedTask;
import com.miui.zeus.utils.download.CallbackUtil;
import com.miui.zeus.utils.download.DownloadCallback;

/**
 * 下载状态监听
 */
class DownloadObserver extends ContentObserver {

    private static final String TAG = "ResourceDownloadHelper";

    final ResourceDownloadHelper helper;
    private long downloadId;
    private String key;
    private boolean progressReported;// whether onDownloadStart has been reported
    private final AtomicBoolean finished = new AtomicBoolean(false);// whether a final status has been reported
    DownloadCallback callback;

    public DownloadObserver(ResourceDownloadHelper downloadHelper, String key, long downloadId) {
        this(downloadHelper, key, downloadId, null);
    }

    public DownloadObserver(ResourceDownloadHelper downloadHelper, String key, long downloadId, DownloadCallback callback) {
        // With a null Handler, onChange runs on whatever thread delivers the notification, so
        // onChange does no querying itself and hands the work to an executor.
        super(null);
        this.helper = downloadHelper;
        this.key = key;
        this.downloadId = downloadId;
        this.callback = callback;
        Logger.debug(TAG, String.format("DownloadObserver key:%s, downloadId:%d", this.key,
                this.downloadId));
    }

    @Override
    public void onChange(boolean selfChange, final Uri uri) {
        Logger.debug(TAG, "DownloadObserver " + downloadId + " Download " + uri + " updated");
        // Notifications arrive for any row under the watched URI and can come in bursts, so
        // several queries for the same id may run at once; the finished flag keeps terminal
        // reporting to a single report.
        AdsListener.EXECUTOR.execute(new NamedTask(TAG, "onChange exception") {
            @Override
            protected void execute() {
                queryStatus(callback);
            }
        });
    }

    /**
     * The callback argument is used rather than the field, so a caller may query with a different
     * callback.
     */
    final void queryStatus(DownloadCallback callback) {
        Cursor cursor = null;
        String reason = null;
        try {
            callback = CallbackUtil.wrap(callback);
            DownloadManager.Query filter = new DownloadManager.Query();
            filter.setFilterById(downloadId);
            cursor = helper.downloadManager.query(filter);
            if (cursor != null && cursor.moveToFirst()) {
                int reasonIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
                int titleIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TITLE);
                int columnTotalBytes = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int columnSoFarBytes = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                reason = String.valueOf(cursor.getInt(reasonIndex));
                String titleString = cursor.getString(titleIndex);
                int totalBytes = cursor.getInt(columnTotalBytes);
                int sizeSoFar = cursor.getInt(columnSoFarBytes);
                // Example: 512 of 2048 bytes gives 25.0, truncated to 25. While the total still
                // reads -1, the ratio is zero or negative, so it never passes the percent > 0 gate
                // for onDownloadStart.
                final double result = sizeSoFar * 100.0 / totalBytes;
                int percent = (int) result;
                Logger.debug(TAG, String.format(
                        "Downloading key:%s, downloadId:%d, progress:%d, "
                                + "totalSize:%d, downloadedSize:%d", key,
                        downloadId, percent, totalBytes, sizeSoFar));
                // COLUMN_REASON holds an error code for failed rows and a pause code for paused
                // ones. Both are looked up as string keys, and codes missing from the table read
                // UNKNOWN ERROR.
                String errorReason = ResourceDownloadHelper.errorReasons.get(reason);
                if (!ResourceDownloadHelper.errorReasons.containsKey(reason)) {
                    errorReason = "UNKNOWN ERROR";
                }
                switch (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // compareAndSet lets only the first task that sees a terminal status
                        // report it; later tasks fall through.
                        if (!finished.compareAndSet(false, true)) {
                            break;
                        }
                        callback.onSuccess();
                        helper.onDownloadSuccess(key, this);
                        break;
                    case DownloadManager.STATUS_FAILED:
                        if (!finished.compareAndSet(false, true)) {
                            break;
                        }
                        Logger.warn(TAG, "Downloading STATUS_FAILED, reason:" + errorReason);
                        callback.onFailure(errorReason);
                        helper.onDownloadFail(key, errorReason, this);
                        break;
                    case DownloadManager.STATUS_PAUSED:
                        Logger.debug(TAG, "Downloading STATUS_PAUSED, reason:" + errorReason);
                        break;
                    case DownloadManager.STATUS_PENDING:
                        Logger.debug(TAG, "Downloading STATUS_PENDING");
                        break;
                    case DownloadManager.STATUS_RUNNING:
                        Logger.debug(TAG, "Downloading STATUS_RUNNING");
                        // onDownloadStart fires once, on the first running row that shows some
                        // progress; progress itself is reported on every running query.
                        if (!progressReported && percent > 0) {
                            helper.onDownloadStart(key);
                            progressReported = true;
                        }
                        helper.onDownloadingProgress(key, percent);
                        break;
                    default:
                        Logger.debug(TAG, "download status " + cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) + ", " + percent + ", " + errorReason);
                        break;
                }
            } else if (finished.compareAndSet(false, true)) {
                String missingReason = "download not found";
                Logger.warn(TAG, "Downloading row missing, downloadId:" + downloadId);
                callback.onFailure(missingReason);
                helper.onDownloadFail(key, missingReason, this);
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so a failed query reports nothing and the observer
            // stays registered.
            Log.e(Logger.buildTag(TAG), "queryDownloadStatus ", e);
        } finally {
            if (cursor != null)
                try {
                    cursor.close();
                } catch (Exception e) {
                }
        }
    }
}
