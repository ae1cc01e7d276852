package us.zoom.core.model;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The android.os.AsyncTask contract on a plain executor: {@link #doInBackground} runs on a
 * background thread, then {@link #onPostExecute} on the main thread unless the task was cancelled.
 */
public abstract class ZMAsyncTask<Params, Progress, Result> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "ZMAsyncTask");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private volatile boolean cancelled = false;
    @Nullable
    private Future<?> future;

    @WorkerThread
    protected abstract Result doInBackground(Params... params);

    @MainThread
    protected void onPostExecute(Result result) {
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    /** Marks the task cancelled; a result that is still pending is then not posted. */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        cancelled = true;
        Future<?> running = future;
        return running == null || running.cancel(mayInterruptIfRunning);
    }

    @SafeVarargs
    @MainThread
    public final ZMAsyncTask<Params, Progress, Result> execute(Params... params) {
        future = EXECUTOR.submit(() -> {
            Result result = doInBackground(params);
            MAIN_HANDLER.post(() -> {
                if (!cancelled) {
                    onPostExecute(result);
                }
            });
        });
        return this;
    }
}
