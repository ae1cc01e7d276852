package us.zoom.whiteboard;

import androidx.annotation.NonNull;

/**
 * Carries a task the executors rejected onto ExecutorThread's handler, where it runs.
 */
public final class RunnableWrapper implements Runnable {
    @NonNull
    private final Runnable runnable;

    public RunnableWrapper(@NonNull Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
