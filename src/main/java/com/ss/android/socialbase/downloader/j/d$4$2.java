/*
 * d$4 posts this Runnable for o; when run, it calls the listener's o with the info captured at
 * posting time.
 */
package com.ss.android.socialbase.downloader.j;

class d$4$2 implements Runnable {
    final d$4 bJb;
    final com.ss.android.socialbase.downloader.f.c_2 bEf;

    d$4$2(final d$4 owner, final com.ss.android.socialbase.downloader.f.c_2 info) {
        this.bJb = owner;
        this.bEf = info;
    }

    @Override
    public void run() {
        this.bJb.bIB.o(this.bEf);
    }
}
