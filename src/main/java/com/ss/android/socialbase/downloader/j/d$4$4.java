/*
 * d$4 posts this Runnable for b; it keeps the info and the error object from posting time and
 * passes both to the listener's b when run.
 */
package com.ss.android.socialbase.downloader.j;

class d$4$4 implements Runnable {
    final d$4 bJd;
    final com.ss.android.socialbase.downloader.f.c_2 bEf;
    final com.ss.android.socialbase.downloader.d.a_2 bJc;

    d$4$4(final d$4 owner, final com.ss.android.socialbase.downloader.f.c_2 info, final com.ss.android.socialbase.downloader.d.a_2 error) {
        this.bJd = owner;
        this.bEf = info;
        this.bJc = error;
    }

    @Override
    public void run() {
        this.bJd.bIB.b(this.bEf, this.bJc);
    }
}
