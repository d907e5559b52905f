/*
 * Creates threads whose task first sets its own Android thread priority to the value given at
 * construction, then runs the submitted Runnable.
 */
package com.ixtetro.executor;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

class PriorityThreadFactory implements ThreadFactory {
        final int priority;

        public PriorityThreadFactory(int priority) {
            this.priority = priority;
        }

        @Override
        public Thread newThread(final Runnable runnable) {
            // The priority is set inside the new thread because Process.setThreadPriority with one
            // argument changes the calling thread; any failure is ignored and the task still runs.
            Runnable wrapperRunnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        Process.setThreadPriority(priority);
                    } catch (Throwable t) {

                    }
                    runnable.run();
                }
            };
            return new Thread(wrapperRunnable);
        }
    }
