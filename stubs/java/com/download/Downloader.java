// Stand-in for the download library (com.download) that no registry serves: downloads a URL (resolved against the
// base URL) over HTTP with OkHttp into a file on an IO thread, reports progress to the ProgressListener as the
// body is read, and answers on the main thread (an Observer gets the file and onComplete, or onError; a
// DownloadCallback gets onSuccess or onFail).
package com.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Each download call runs its own request through a new fetch Observable. The Observer overload
 * passes its events straight on; the callback overload keeps only the end, giving a null error
 * message as the text "null". Progress reports carry OkHttp's contentLength, -1 when the length is
 * unknown.
 */
public class Downloader {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final HttpUrl baseUrl;
    private final ProgressListener listener;

    public Downloader(String baseUrl, ProgressListener listener) {
        this.baseUrl = HttpUrl.get(baseUrl);
        this.listener = listener;
    }

    public void download(String url, File file, Observer observer) {
        fetch(url, file).subscribe(observer);
    }

    public void download(String url, File file, final DownloadCallback callback) {
        fetch(url, file).subscribe(new Observer<File>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(File file) {
            }

            @Override
            public void onError(Throwable e) {
                callback.onFail(String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
                callback.onSuccess();
            }
        });
    }

    private Observable<File> fetch(final String url, final File file) {
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws IOException {
                HttpUrl target = baseUrl.resolve(url);
                if (target == null) {
                    throw new IOException("bad url: " + url);
                }
                try (Response response = CLIENT.newCall(new Request.Builder().url(target).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + target);
                    }
                    write(response.body(), file);
                }
                return file;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void write(ResponseBody body, File file) throws IOException {
        long total = body.contentLength();
        long read = 0;
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                read += n;
                if (listener != null) {
                    listener.onProgress(read, total, false);
                }
            }
        }
        if (listener != null) {
            listener.onProgress(read, total, true);
        }
    }

    public interface DownloadCallback {
        void onSuccess();

        void onFail(String info);
    }
}
