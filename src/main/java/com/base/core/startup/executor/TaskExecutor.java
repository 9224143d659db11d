/*
 * The thread pool that startup work runs on: one shared instance, sized from the CPU count, with
 * named daemon threads that end when idle.
 */
package com.base.core.startup.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskExecutor extends ThreadPoolExecutor {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Clamps the pool to between 2 and 4 threads. With one CPU, min(0, 4) = 0 is raised to 2; four
     * CPUs give 3; eight CPUs give min(7, 4) = 4.
     */
    private static final int POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    private static final long KEEP_ALIVE_SECONDS = 30;

    private static volatile TaskExecutor instance;

    private TaskExecutor() {
        // The core and maximum sizes are equal and the LinkedBlockingQueue is unbounded, so extra
        // tasks wait in the queue instead of adding threads or being rejected for lack of
        // capacity.
        super(POOL_SIZE, POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), new StartupThreadFactory());
        // Lets core threads end after 30 idle seconds as well, so an idle pool shrinks to zero
        // threads and creates new ones for the next task.
        allowCoreThreadTimeOut(true);
    }

    /**
     * Uses double-checked locking; the volatile field ensures another thread sees a fully
     * constructed instance.
     */
    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    private static final class StartupThreadFactory implements ThreadFactory {
        private final AtomicInteger count = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            // Threads are named startup-task-1, startup-task-2 and so on. The counter never
            // resets, so threads recreated after an idle timeout get new numbers.
            Thread thread = new Thread(runnable, "startup-task-" + count.getAndIncrement());
            // Daemon threads do not keep the JVM from exiting.
            thread.setDaemon(true);
            return thread;
        }
    }
}
