// Stand-in for the download library (com.download) that no registry serves: the state of one download.
package com.download;

public class Download {

    private long totalSize;
    private long currentSize;
    private int progress;

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setCurrentSize(long currentSize) {
        this.currentSize = currentSize;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
