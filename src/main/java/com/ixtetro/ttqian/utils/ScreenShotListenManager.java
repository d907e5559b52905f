/*
 * Detects new screenshots by watching the internal and external image MediaStore tables.
 * startListen records a start time and registers two ScreenContentObservers on a main-looper
 * handler. On each change, handleMediaChange reads the newest image row and isScreenshot filters
 * it by time, size and path keywords; checkAndMarkHandled then drops repeats before the listener
 * gets the path. getInstance, startListen and stopListen must run on the main thread, and
 * stopListen clears the observers, the start time and the seen paths.
 */
package com.ixtetro.ttqian.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ScreenShotListenManager {

    /**
     * Columns read below SDK 16, where width and height are not queried and the size is decoded
     * from the file instead.
     */
    private static final String[] PROJECTION_BASIC = new String[]{
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN
    };

    private static final String[] PROJECTION_DETAIL = new String[]{
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
    };

    /**
     * Matched as substrings of the lower-cased file path, so "Screenshot_123.png" matches
     * "screenshot".
     */
    private static final String[] SCREENSHOT_KEYWORDS = {
            "screenshot",
            "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap"
    };

    /**
     * Static, so the display size is measured once and shared by every instance.
     */
    private static Point screenRealSize;

    private Context mContext;

    /**
     * Recently reported paths, oldest first, kept to at most 20 by checkAndMarkHandled.
     */
    private final List<String> handledPaths = new ArrayList<>();

    private ScreenContentObserver externalObserver;

    private ScreenContentObserver internalObserver;

    /**
     * Bound to the main looper, so observer callbacks, and with them the media queries, run on the
     * main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ScreenShotListener listener;

    /**
     * Wall-clock time of the last startListen; images taken earlier are ignored.
     */
    private long startTime;

    private ScreenShotListenManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("The context must not be null.");
        }
        this.mContext = context;
        // Only the first instance measures the screen; later ones reuse the stored size.
        if (screenRealSize == null) {
            screenRealSize = getScreenRealSize();
            if (screenRealSize != null) {
                Log.d("ScreenShotListenManager", "Screen Real Size: " + screenRealSize.x + " * " + screenRealSize.y);
            } else {
                Log.w("ScreenShotListenManager", "Get screen real size failed.");
            }
        }
    }

    /**
     * API 17 and above read the display size without subtracting window decor. Older versions call
     * getRawWidth and getRawHeight by reflection and fall back to getWidth and getHeight if that
     * throws.
     */
    private Point getScreenRealSize() {
        Point realSize = null;
        try {
            realSize = new Point();
            Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            if (Build.VERSION.SDK_INT >= 17) {
                display.getRealSize(realSize);
            } else {
                try {
                    Method mGetRawW = Display.class.getMethod("getRawWidth");
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    realSize.set(
                            ((Integer) mGetRawW.invoke(display)).intValue(),
                            ((Integer) mGetRawH.invoke(display)).intValue());
                } catch (Exception e) {
                    realSize.set(display.getWidth(), display.getHeight());
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return realSize;
    }

    /**
     * Throws when not on the main looper and names the caller. trace[0] is getStackTrace, [1] this
     * method, [2] the public method that called it, and [3] that method's caller.
     */
    private static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            String caller = null;
            if (trace != null && trace.length >= 4) {
                caller = trace[3].toString();
            }
            throw new IllegalStateException("Call the method must be in main thread: " + caller);
        }
    }

    /**
     * A screenshot path reaches the listener at most once while it stays in handledPaths; rows
     * that are not screenshots are only logged.
     */
    private void handleScreenshot(String data, long dateTaken, int width, int height) {
        if (isScreenshot(data, dateTaken, width, height)) {
            Log.d("ScreenShotListenManager", "ScreenShot: path = " + data + "; size = " + width + " * " + height + "; date = " + dateTaken);
            if (this.listener != null && !this.checkAndMarkHandled(data)) {
                this.listener.onScreenshot(data);
            }

        } else {
            Log.w("ScreenShotListenManager", "Media content changed, but not screenshot: path = " + data + "; size = " + width + " * " + height + "; date = " + dateTaken);
        }
    }

    /**
     * Checks run in order: time window, size, non-empty path, then keyword. Any failed check
     * returns false.
     */
    private boolean isScreenshot(String path, long dateTaken, int width, int height) {
        // Only images taken after listening started and within the last 10 seconds count
        if (dateTaken >= startTime && System.currentTimeMillis() - dateTaken <= 10000L) {
            // Rejects an image only if it exceeds the screen in both orientations; the check is
            // skipped when the screen size is unknown. With a 1080x1920 screen, 1920x1080 passes
            // because it fits once rotated, while 2000x1000 fails.
            if (screenRealSize != null && (width > screenRealSize.x || height > screenRealSize.y) && (height > screenRealSize.x || width > screenRealSize.y)) {
                return false;
            }
            if (TextUtils.isEmpty(path)) {
                return false;
            }
            String lowerPath = path.toLowerCase();
            String[] keywords = SCREENSHOT_KEYWORDS;

            for (String keyWork : keywords) {
                if (lowerPath.contains(keyWork)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Always creates a new instance; only the screen size is shared between instances.
     */
    public static ScreenShotListenManager getInstance(Context context) {
        checkMainThread();
        return new ScreenShotListenManager(context);
    }

    /**
     * inJustDecodeBounds reads only the image header, so no pixel memory is allocated while
     * outWidth and outHeight are filled in.
     */
    private Point decodeImageSize(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return new Point(options.outWidth, options.outHeight);
    }

    /**
     * Returns true for a path already seen and otherwise records it. At 20 stored paths the five
     * oldest are dropped first, so the list goes from 20 to 15, then to 16 with the new path.
     */
    private boolean checkAndMarkHandled(String path) {
        if (this.handledPaths.contains(path)) {
            return true;
        } else {
            if (this.handledPaths.size() >= 20) {
                for (int i = 0; i < 5; ++i) {
                    this.handledPaths.remove(0);
                }
            }

            this.handledPaths.add(path);
            return false;
        }
    }

    final void handleMediaChange(Uri contentUri) {
        Cursor cursor = null;
        try {
            // Sorting by date_added descending with limit 1 reads only the newest image row,
            // whichever row actually triggered the change.
            cursor = mContext.getContentResolver().query(contentUri, Build.VERSION.SDK_INT < 16 ? PROJECTION_BASIC : PROJECTION_DETAIL, null, null, "date_added desc limit 1");

            if (cursor == null) {
                Log.e("ScreenShotListenManager", "Deviant logic.");
                return;
            }

            if (cursor.moveToFirst()) {
                String data = null;
                // These names are the DATA and DATE_TAKEN columns, so the indexes are valid for
                // either projection.
                int dataColumnIdx = cursor.getColumnIndex("_data");
                int dateColumnIdx = cursor.getColumnIndex("datetaken");
                int widthColumnIdx = -1;
                int heightColumnIdx = -1;
                if (Build.VERSION.SDK_INT >= 16) {
                    widthColumnIdx = cursor.getColumnIndex("width");
                    heightColumnIdx = cursor.getColumnIndex("height");
                }
                data = cursor.getString(dataColumnIdx);
                long dateTaken = cursor.getLong(dateColumnIdx);
                int width = -1;
                int height = -1;
                // Width and height stay -1 until read; without those columns the size comes from
                // decoding the file header.
                if (widthColumnIdx >= 0 && heightColumnIdx >= 0) {
                    width = cursor.getInt(widthColumnIdx);
                    height = cursor.getInt(heightColumnIdx);
                } else {
                    Point size = this.decodeImageSize(data);
                    width = size.x;
                    height = size.y;
                }
                this.handleScreenshot(data, dateTaken, width, height);
            } else {
                Log.d("ScreenShotListenManager", "Cursor no data.");
            }
        } catch (Exception e) {
            // Any query or read failure is printed and swallowed, so one bad change does not stop
            // listening; the finally block still closes the cursor.
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }

        }
    }

    /**
     * Clearing handledPaths and resetting startTime means only images taken from now on are
     * reported.
     */
    public void startListen() {
        checkMainThread();
        this.handledPaths.clear();
        this.startTime = System.currentTimeMillis();
        this.internalObserver = new ScreenContentObserver(this, MediaStore.Images.Media.INTERNAL_CONTENT_URI, this.handler);
        this.externalObserver = new ScreenContentObserver(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.handler);
        // notifyForDescendants is false, so only changes reported on the table URI itself trigger
        // onChange.
        this.mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, this.internalObserver);
        this.mContext.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, this.externalObserver);
    }

    /**
     * Each observer is unregistered in its own try, so a failure on one still lets the other be
     * removed. The fields are nulled, so a repeated call skips them.
     */
    public void stopListen() {
        checkMainThread();
        if (this.internalObserver != null) {
            try {
                this.mContext.getContentResolver().unregisterContentObserver(this.internalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.internalObserver = null;
        }

        if (this.externalObserver != null) {
            try {
                this.mContext.getContentResolver().unregisterContentObserver(this.externalObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.externalObserver = null;
        }

        // Together with clearing handledPaths, this returns the manager to its state before
        // startListen.
        this.startTime = 0L;
        this.handledPaths.clear();
    }

    /**
     * May be set before or after startListen; while it is null, detected screenshots are not
     * marked as handled.
     */
    public void setListener(ScreenShotListener listener) {
        this.listener = listener;
    }
}
