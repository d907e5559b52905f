/*
 * d$4 posts this Runnable for i; when run, it calls the listener's i with the info captured at
 * posting time.
 */
package com.ss.android.socialbase.downloader.j;

class d$4$9 implements Runnable {
    final d$4 bJb;
    final com.ss.android.socialbase.downloader.f.c_2 bEf;

    d$4$9(final d$4 owner, final com.ss.android.socialbase.downloader.f.c_2 info) {
        this.bJb = owner;
        this.bEf = info;
    }

    @Override
    public void run() {
        this.bJb.bIB.i(this.bEf);
    }
}
