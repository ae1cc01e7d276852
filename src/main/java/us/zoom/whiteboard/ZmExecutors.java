/*
 * On class load, builds an IO pool and a computation pool that share one rejection policy and one
 * uncaught-exception handler, then creates the single-thread scheduler, which is the only executor
 * exposed. Rejected tasks are wrapped in RunnableWrapper and posted to ExecutorThread.handler, or
 * reported when that handler is unset.
 */
package us.zoom.whiteboard;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import us.zoom.video_sdk.ErrorReporter;
import us.zoom.video_sdk.Logger;

public final class ZmExecutors {

    /**
     * Installed on every thread made by the two factories below.
     */
    public static final UncaughtHandler uncaughtHandler = new UncaughtHandler();

    @NonNull
    public static final ScheduledExecutorService scheduler;

    static {
        // processorCount + 1 is the IO pool's core size, for example 9 on an eight-core device.
        // Its unbounded LinkedBlockingQueue holds extra tasks once those threads are busy, so that
        // pool does not grow past its core size.
        final int processorCount = Runtime.getRuntime().availableProcessors();
        final String IO_POOL_NAME = "ZmExecutors-IO-";
        final String COMPUTATION_POOL_NAME = "ZmExecutors-COMPUTATION-";
        final RejectedExecutionHandler rejectedExecutionHandler = new RejectedExecutionHandler() {
            // A rejected task is not dropped while the handler exists: it runs on that handler's
            // thread instead. With no handler, the error is reported and the task does not run.
            public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
                Handler handler = ExecutorThread.handler;
                if (handler != null) {
                    handler.post(new RunnableWrapper(runnable));
                    return;
                }
                ErrorReporter.report("ZmExecutor has not been initialized!!");
            }
        };

        final ThreadFactory ioThreadFactory = new ThreadFactory() {
            @NonNull
            private final AtomicInteger counter = new AtomicInteger(1);

            @NonNull
            public final Thread newThread(Runnable runnable) {
                String name = IO_POOL_NAME + counter.getAndIncrement();
                Thread thread = new Thread(runnable, name);
                thread.setUncaughtExceptionHandler(uncaughtHandler);
                return thread;
            }
        };

        final ThreadFactory computationThreadFactory = new ThreadFactory() {
            @NonNull
            private final AtomicInteger counter = new AtomicInteger(1);

            @NonNull
            public final Thread newThread(Runnable runnable) {
                String name = COMPUTATION_POOL_NAME + counter.getAndIncrement();
                Thread thread = new Thread(runnable, name);
                thread.setUncaughtExceptionHandler(uncaughtHandler);
                return thread;
            }
        };

        // IO 与计算线程池只创建、不保留引用
        new ThreadPoolExecutor(
                processorCount + 1,
                Integer.MAX_VALUE,
                15L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                ioThreadFactory,
                rejectedExecutionHandler
        );
        // The SynchronousQueue holds no tasks, so each submit needs an idle or a new thread. The
        // maximum of Integer.MAX_VALUE lets threads grow without limit, and a keep-alive of 0 ends
        // idle threads beyond the two core threads at once.
        new ThreadPoolExecutor(
                2,
                Integer.MAX_VALUE,
                0L,
                TimeUnit.SECONDS,
                new SynchronousQueue<>(),
                computationThreadFactory,
                rejectedExecutionHandler
        );

        // Uses the default thread factory, so its thread gets neither the pool naming nor
        // uncaughtHandler.
        scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * Passes uncaught exceptions to the thread group or the default handler, otherwise logs them.
     */
    public static final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
        public final void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
            // getThreadGroup returns null only once a thread has terminated, so the group path is
            // the usual one. The later branches cover threads that have already ended.
            ThreadGroup group = thread.getThreadGroup();
            if (group != null) {
                group.uncaughtException(thread, throwable);
                return;
            }

            final Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(thread, throwable);
                return;
            }

            // ThreadDeath is skipped silently, and anything else is logged with the thread's name.
            if (!(throwable instanceof ThreadDeath)) {
                Object[] args;
                StringBuilder sb;
                sb = new StringBuilder("Exception in thread \"");
                sb.append(thread.getName());
                sb.append("\" ");
                args = new Object[]{throwable};
                Logger.error("ZmSchedulers", sb.toString(), args);
            }

        }
    }
}
