/*
 * Runs background work on two lazily created shared pools: a cached thread pool for immediate
 * tasks and a five-thread scheduled pool for delayed and periodic tasks. Every public method is
 * synchronized on the class, so creating, using and shutting down the pools never interleave. Each
 * execute or submit call first runs prepare(), which builds the cached pool when it does not exist
 * or has been shut down. shutdownPool() stops both pools and clears both references, so the next
 * call starts fresh ones.
 */
package com.zenvevan.melvelin.network;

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
 * 描述：– 线程管理
 */
public class ThreadUtil {
    private static ExecutorService executor = null;
    public static ScheduledExecutorService scheduler;

    public static synchronized void prepare() {
        // Also rebuilds a pool that was shut down from outside this class, so a later execute
        // never hits a rejected, terminated executor.
        if (executor == null || executor.isShutdown()) {
            executor = null;
            executor = Executors.newCachedThreadPool(new DefaulyThreadFactory());
        }
    }

    public static synchronized void shutdownPool() {
        if (executor != null) {
            if (!executor.isShutdown()) {
                // shutdownNow interrupts running tasks and drops queued ones.
                executor.shutdownNow();
            }
            executor = null;
        }
        if (scheduler!=null){
            // The scheduler uses shutdown() rather than shutdownNow(), so tasks already running
            // are not interrupted.
            scheduler.shutdown();
            scheduler=null;
        }
    }

    public static synchronized void execute(Runnable command) {
        prepare();
        // With execute, an exception thrown by the task reaches the thread's uncaught handler and
        // is printed.
        executor.execute(command);
    }

    public static synchronized void submit(Runnable task) {
        prepare();
        // With submit, the returned Future is dropped, so an exception from the task is kept
        // inside that Future and is not printed.
        executor.submit(task);
    }

    public static synchronized Future<?> submit(Callable<?> task) {
        prepare();
        return executor.submit(task);
    }

    /**
     * 延时执行方法
     *
     * @param delay 延迟时长（单位由timeUnit指定）
     */
    public static synchronized ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        // A scheduler that was shut down is replaced before use.
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newScheduledThreadPool(5);
        }
        return scheduler.schedule(runnable, delay, timeUnit);
    }


    /**
     * 延时后按固定频率周期执行方法
     *
     * @param delay 首次执行前的延迟时长（单位由timeUnit指定）
     */
    public static synchronized ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long delay, long period, TimeUnit timeUnit) {
        if (scheduler == null) {
            scheduler = Executors.newScheduledThreadPool(5);
        }
        return scheduler.scheduleAtFixedRate(runnable, delay, period, timeUnit);
    }


    private static final class DefaulyThreadFactory implements ThreadFactory {
        private static final String PREFIX = "pooled-thread-";
        private static final AtomicInteger counter = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {

            // Names run pooled-thread-0, pooled-thread-1 and so on; the counter is static, so
            // numbering continues after the pool is rebuilt.
            Thread th =
                    new Thread(Thread.currentThread().getThreadGroup(), runnable, PREFIX
                            + counter.getAndIncrement());
            // Prints the stack trace of any throwable that escapes a pooled thread.
            th.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    throwable.printStackTrace();
                }
            });

            return th;
        }
    }

}
