/*
 * Holds one shared set of executors behind a lazily created instance. getExecutorService returns a
 * cached pool that grows on demand. The constructor also builds a fixed-size pool whose threads
 * come from PriorityThreadFactory at background priority, and a serialExecutor built from
 * AdsCallback.
 */
package com.ixtetro.executor;

import android.os.Process;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    private  static ThreadPoolManager instance;

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private final ExecutorService executorService;
    private final ThreadPoolExecutor threadPoolExecutor;
    private final Executor serialExecutor;


    public static ThreadPoolManager getInstance(){

        if (instance==null){

            synchronized (ThreadPoolManager.class){
                instance=new ThreadPoolManager();
            }

            return instance;
        }
        return instance;
    }
    private ThreadPoolManager(){
        // Background priority is handed to the factory, so each pool thread lowers its own
        // priority when it starts.
        int priority = Process.THREAD_PRIORITY_BACKGROUND;
        final ThreadFactory threadFactory= new PriorityThreadFactory(priority);
        this.executorService= Executors.newCachedThreadPool();
        // Core and maximum size are both twice the CPU count, and the queue is unbounded. On a
        // 4-core device at most 8 threads run and further tasks wait in the queue. The 60-second
        // keep-alive does not apply to core threads unless core timeout is enabled.
        this.threadPoolExecutor=new ThreadPoolExecutor(CPU_COUNT*2,CPU_COUNT*2,60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),threadFactory);
        serialExecutor=new AdsCallback();
    }
    public ExecutorService getExecutorService() {
        return executorService;
    }

}
