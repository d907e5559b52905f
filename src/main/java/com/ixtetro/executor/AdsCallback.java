package com.ixtetro.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The serial executor of ThreadPoolManager: runs the tasks one after another, in the order given,
 * on one background thread.
 */
class AdsCallback implements Executor {

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable runnable) {
        worker.execute(runnable);
    }
}
