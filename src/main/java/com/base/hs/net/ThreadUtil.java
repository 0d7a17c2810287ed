/*
 * Keeps two lazily built, process-wide pools behind static synchronized methods: a cached pool for
 * one-off work and a five-thread scheduled pool for delayed or repeating work. Every public method
 * locks on the class, so creating, using and shutting down a pool never interleave. shutdownPool
 * stops both pools and clears the fields, and the next call that needs a pool builds a new one.
 */
package com.base.hs.net;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <br/>描述：线程池工具
 */
public class ThreadUtil {

    private static ExecutorService executor;
    private static ScheduledExecutorService scheduler;

    public static synchronized void execute(Runnable runnable) {
        prepare();
        executor.execute(runnable);
    }


    private static synchronized void prepare() {
        if (executor == null || executor.isShutdown()) {
            executor = null;
            // The cached pool makes threads as needed and reuses idle ones, naming them through
            // DefaulyThreadFactory.
            executor = Executors.newCachedThreadPool(new DefaulyThreadFactory());
        }
    }

    public static final class DefaulyThreadFactory implements ThreadFactory {
        private static final String PREFIX = "pooled-thread-";

        /**
         * Static, so numbering goes on across rebuilt pools: if the first pool made
         * pooled-thread-0 and pooled-thread-1, the next pool starts at pooled-thread-2.
         */
        private static final AtomicInteger counter = new AtomicInteger();

        private DefaulyThreadFactory() {
        }

        @Override
        public Thread newThread(Runnable runnable) {
            Thread t = new Thread(Thread.currentThread().getThreadGroup(),
                    runnable,
                    PREFIX + counter.getAndIncrement());

            // Prints failures that escape tasks run through execute. Tasks given to submit have
            // their exceptions held in the returned Future instead, so those never reach this
            // handler.
            t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    e.printStackTrace();
                }
            });
            return t;
        }

    }


    public static synchronized ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit) {
        if (scheduler == null || scheduler.isShutdown()) {
            // Uses the default thread factory, so these threads get neither the pooled-thread-
            // names nor the printing handler.
            scheduler = Executors.newScheduledThreadPool(5);//支持并发多少任务
        }
        return scheduler.schedule(runnable, delay, unit);
    }

    public static synchronized ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        if (scheduler == null) {
            scheduler = Executors.newScheduledThreadPool(5);//支持并发多少任务
        }
        return scheduler.scheduleAtFixedRate(runnable, initialDelay, period, unit);
    }

    public static synchronized void shutdownPool() {
        if (executor != null) {
            if (!executor.isShutdown()) {
                executor.shutdownNow();//立刻关闭
            }
            executor = null;
        }
        if (scheduler != null) {
            scheduler.shutdown();//不必立刻关闭，定时器线程池
            scheduler = null;
        }
    }

    public static synchronized void submit(Runnable runnable) {
        prepare();
        // The Future is dropped, so an exception thrown by the task is not reported anywhere.
        executor.submit(runnable);
    }

    /**
     * 执行任务并获取Future
     */
    public static synchronized Future<?> submit(Callable<?> callable) {
        prepare();
        return executor.submit(callable);
    }

}
