/*
 * Process-wide front end to the system DownloadManager: it enqueues URL downloads, tracks them by
 * URL and fans their progress out to registered listeners. tryDownload enqueues a request and
 * registers a DownloadObserver for it. The observer calls back into onDownloadStart,
 * onDownloadingProgress, onDownloadSuccess and onDownloadFail, and the last two drop the URL from
 * the pending map and unregister the observer. The pending map, the listener list and the reason
 * table are static and shared by every caller.
 */
package com.miui.zeus.utils.resource;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.miui.zeus.log.Logger;
import com.miui.zeus.utils.download.CallbackUtil;
import com.miui.zeus.utils.download.DownloadCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResourceDownloadHelper {

    private static final String TAG = "ResourceDownloadHelper";

    /**
     * Kept for the lifetime of the instance, to reach the DownloadManager and the content resolver
     * used for observer registration.
     */
    private Context context;
    DownloadManager downloadManager;
    /**
     * Maps a DownloadManager reason code, written as a decimal string, to readable text. The
     * constructor fills it and DownloadObserver reads it.
     */
    static Map<String, String> errorReasons = new HashMap<String, String>();
    /**
     * Maps each download URL to its DownloadManager id until the download succeeds or fails; an
     * entry blocks a second enqueue of the same URL.
     */
    private static Map<String, Long> pendingDownloads = new ConcurrentHashMap<String, Long>();
    /**
     * Copy-on-write, so the callback loops can iterate without locking while listeners are added
     * or removed.
     */
    private static List<DownloadListener2> listeners = new CopyOnWriteArrayList<DownloadListener2>();

    private static volatile ResourceDownloadHelper instance;

    private ResourceDownloadHelper(Context context) {
        this.context = context;
        initErrorReasons();
        downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Only the first call's context is kept; later calls return the same instance and their
     * context is ignored.
     */
    public static synchronized ResourceDownloadHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ResourceDownloadHelper(context);
        }
        return instance;
    }

    public static void addListener(DownloadListener2 listener) {
        // The lock makes the contains-then-add check atomic, so concurrent adds cannot insert the
        // same listener twice.
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static void removeListener(DownloadListener2 listener) {
        synchronized (listeners) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }

    private void cleanDownload(String key) {
        Logger.debug(TAG, "clean the download of key:" + key);

        pendingDownloads.remove(key);
    }

    void onDownloadStart(String key) {
        Logger.debug(TAG, String.format("onDownloadStart, key:%s", key));

        // Each listener call has its own try, so one throwing listener does not stop the rest; the
        // other callback loops follow the same pattern.
        for (DownloadListener2 listener : listeners) {
            try {
                listener.onDownloadStart(key);
            } catch (Exception e) {
                Log.e(Logger.buildTag(TAG), "onDownloadStart exception");
            }
        }
    }

    void onDownloadingProgress(String key, int percent) {
        Logger.debug(TAG, String.format("onDownloadingProgress, key:%s, progress:%d",
                key, percent));

        for (DownloadListener2 listener : listeners) {
            try {
                listener.onDownloadingProgress(key, percent);
            } catch (Exception e) {
                Log.e(Logger.buildTag(TAG), "onDownloadingProgress exception", e);
            }
        }
    }

    void onDownloadSuccess(String key, ContentObserver observer) {
        // The URL is released and the observer unregistered before listeners run, so a listener
        // can enqueue the same URL again right away.
        cleanDownload(key);
        context.getContentResolver().unregisterContentObserver(observer);

        Logger.debug(TAG, String.format("onDownloadSuccess, key:%s", key));

        for (DownloadListener2 listener : listeners) {
            try {
                listener.onDownloadSuccess(key);
            } catch (Exception e) {
                Log.e(Logger.buildTag(TAG), "onDownloadSuccess exception");
            }
        }
    }

    void onDownloadFail(String key, String reason, ContentObserver observer) {
        cleanDownload(key);
        // Same release order as on success. reason is the mapped text, UNKNOWN ERROR, or the
        // download-not-found text from the observer.
        context.getContentResolver().unregisterContentObserver(observer);

        Logger.debug(TAG, String.format("onDownloadFail, key:%s", key));

        for (DownloadListener2 listener : listeners) {
            try {
                listener.onDownloadFail(key, reason);
            } catch (Exception e) {
                Log.e(Logger.buildTag(TAG), "onDownloadFail exception");
            }
        }
    }

    /**
     * Pause codes share the table with error codes; DownloadObserver also uses them to describe
     * paused downloads.
     */
    private void initErrorReasons() {
        errorReasons.put(String.valueOf(DownloadManager.ERROR_FILE_ERROR), "File error");
        errorReasons.put(String.valueOf(DownloadManager.ERROR_UNHANDLED_HTTP_CODE), "HTTP code error");
        errorReasons.put(String.valueOf(DownloadManager.ERROR_TOO_MANY_REDIRECTS),
                "Too many redirections");
        errorReasons.put(String.valueOf(DownloadManager.ERROR_HTTP_DATA_ERROR), "HTTP data error");
        errorReasons.put(String.valueOf(DownloadManager.ERROR_INSUFFICIENT_SPACE),
                "Not enough storage space");
        errorReasons.put(String.valueOf(DownloadManager.ERROR_DEVICE_NOT_FOUND),
                "Could not find device");
        errorReasons.put(String.valueOf(DownloadManager.ERROR_CANNOT_RESUME), "Can not resume");
        errorReasons.put(String.valueOf(DownloadManager.ERROR_FILE_ALREADY_EXISTS),
                "File already exists");
        errorReasons.put(String.valueOf(DownloadManager.PAUSED_WAITING_TO_RETRY),
                "Interrupted, try again");
        errorReasons.put(String.valueOf(DownloadManager.PAUSED_WAITING_FOR_NETWORK),
                "Could not connect to the network");
        errorReasons.put(String.valueOf(DownloadManager.PAUSED_QUEUED_FOR_WIFI),
                "Could not connect to Wi-Fi");
        errorReasons.put(String.valueOf(DownloadManager.PAUSED_UNKNOWN), "An unknown error occurred");
    }

    public boolean tryDownload(String appDownloadUrl, int allowedNetworkTypes, Uri destinationUri) {
        return tryDownload(appDownloadUrl, allowedNetworkTypes, destinationUri, null);
    }

    public boolean tryDownload(String appDownloadUrl, int allowedNetworkTypes, Uri destinationUri, DownloadCallback callback) {
        String result = null;
        callback = CallbackUtil.wrap(callback);
        if (!TextUtils.isEmpty(appDownloadUrl)) {
            Logger.debug(TAG, "tryDownloadBySystemDownloadManager,appDownloadUrl:"
                    + appDownloadUrl);
            // A URL that is already pending returns true at once, without a new observer and
            // without calling this callback; the existing observer reports only to the callback
            // given with the first request.
            if (pendingDownloads.containsKey(appDownloadUrl)) {
                //already in queue
                return true;
            }
            try {
                Uri uri = Uri.parse(appDownloadUrl);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                // The URL doubles as the title and the notification is hidden; reporting is keyed
                // by the URL, not by the title.
                request.setTitle(appDownloadUrl);
                request.setAllowedNetworkTypes(allowedNetworkTypes);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                request.setDestinationUri(destinationUri);
                long downloadId = downloadManager.enqueue(request);
                // The id is stored under the URL so later calls with the same URL return early
                // above, until success or failure removes the entry.
                pendingDownloads.put(appDownloadUrl, downloadId);
                Uri mUri = Uri.parse("content://downloads/my_downloads");
                DownloadObserver downloadObserver = new DownloadObserver(this, appDownloadUrl,
                        downloadId, callback);
                // Registered with descendants on the whole my_downloads URI, so the observer is
                // also notified about other downloads and filters by its own id when it queries.
                context.getContentResolver().registerContentObserver(mUri, true, downloadObserver);
                return true;
            } catch (Exception e) {
                Log.e(Logger.buildTag(TAG), "tryDownloadBySystemDownloadManager exception");
                e.printStackTrace();
                // On any exception the callback receives the exception's simple class name and
                // false is returned.
                result = e.getClass().getSimpleName();
            }
        } else {
            Logger.warn(TAG, "tryDownloadBySystemDownloadManager appDownloadUrl is empty, skip");
            result = "url_empty";
        }
        callback.onFailure(result);
        return false;
    }
}
