// Stand-in for the download library (com.download) that no registry serves: progress of a download, reported while
// the body is read (done is true with the last report).
package com.download;

public interface ProgressListener {

    void onProgress(long bytesRead, long contentLength, boolean done);
}
