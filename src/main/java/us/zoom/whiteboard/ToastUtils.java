package us.zoom.whiteboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.whiteboard.R;

import java.lang.reflect.Field;

import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.video_sdk.AppContextHolder;
import us.zoom.video_sdk.Logger;

/**
 * Shows toasts, either as plain text toasts or with a custom view whose line count
 * depends on the text length.
 */
@SuppressLint("UnsafeToast")
public abstract class ToastUtils {
    private static final String TAG = "ZMToast";

    /**
     * Hides the current toast after its duration expires
     */
    @NonNull
    public static final HideToastRunnable hideRunnable = new HideToastRunnable();

    /**
     * Listener to track when a toast is shown or hidden
     */
    @NonNull
    public static final ToastAttachListener attachListener = new ToastAttachListener();

    /**
     * Handler for scheduling toast hide operations
     */
    @NonNull
    public static final Handler handler = new Handler();

    /**
     * The active toast instance
     */
    @Nullable
    public static Toast currentToast;

    /**
     * Flag indicating if a toast is currently being shown
     */
    public static boolean toastShown = false;

    /**
     * Default gravity taken from the most recently created Toast.
     */
    public static int toastGravity;

    /**
     * Vertical offset applied on every setGravity call. The horizontal offset is always 0.
     */
    public static int yOffset = 0;

    /**
     * Shows a toast message with optional duration and gravity parameters.
     * <p>
     * On Android 11+, short text without a gravity is shown as a plain text toast; otherwise a
     * custom view (R.layout.zm_toast, R.layout.zm_long_toast) is used, styled by text length.
     * The toast is hidden after a delay that depends on the duration.
     *
     * @param msg      Message to show in toast
     * @param duration Toast duration (1=long, anything else=short)
     * @param gravity  Optional gravity override
     */
    public static void showToast(@Nullable final String msg, final int duration, @Nullable final Integer gravity) {
        Context ctx;
        if ((ctx = AppContextHolder.getContext()) == null) {
            return;
        }

        Logger.info(TAG, "toast() called with: ctx = [" + ctx + "], msg = [" + msg + "], duration = [" + duration + "], gravity = [" + gravity + "]", new Object[0]);

        // Drop any pending hide first, so a hide scheduled by an earlier call cannot cancel the
        // toast shown now. It is posted again at the end with this call's delay.
        handler.removeCallbacks(hideRunnable);

        int delay;
        // Only duration 1 gets the 3000 ms hide delay. 0, negative or any other value gets 1000
        // ms.
        if (duration == 0 || duration != 1) {
            delay = 1000; // SHORT_DELAY
        } else {
            delay = 3000; // LONG_DELAY
        }

        if (ZmOsUtils.isAtLeastR()) {
            // Use standard toast when gravity is not specified and text length <= 50
            if ((msg == null || msg.length() <= 50) && gravity == null) {
                try {
                    if (currentToast == null) {
                        ctx = ctx.getApplicationContext();
                        // Always LENGTH_LONG. The visible time is cut short by hideRunnable after
                        // the computed delay.
                        currentToast = Toast.makeText(ctx, msg, Toast.LENGTH_LONG);
                    } else if (currentToast.getView() != null) {
                        // The current toast has a custom view: cancel it and create a plain text toast
                        Logger.info(TAG, "Toast has custom view, recreating for text toast", new Object[0]);
                        // A toast carrying a custom view is replaced, not updated with setText, so
                        // that this path always ends with a makeText toast.
                        currentToast.cancel();
                        currentToast = Toast.makeText(ctx, msg, Toast.LENGTH_LONG);
                    } else {
                        currentToast.setText(msg);
                    }
                    currentToast.show();
                } catch (IllegalStateException e) {
                    // Cancel and recreate the toast on error
                    Logger.error(TAG, "Toast error, recreating: " + e.getMessage(), new Object[0]);
                    // Any failure while reusing the toast discards it and shows a fresh text toast
                    // with the same message.
                    if (currentToast != null) {
                        currentToast.cancel();
                    }
                    currentToast = Toast.makeText(ctx, msg, Toast.LENGTH_LONG);
                    currentToast.show();
                }
            } else {
                // For long text or a given gravity, use a custom view
                try {
                    if (currentToast == null) {
                        ctx = ctx.getApplicationContext();
                        currentToast = new Toast(ctx);
                        View toastView = createToastView(ctx, msg);
                        // Record the platform default gravity of a fresh Toast. Calls without a
                        // gravity reset to it, so an earlier override does not stick.
                        toastGravity = currentToast.getGravity();
                        // The listener keeps toastShown in step with the view's window attachment.
                        // Every custom view built here must register it.
                        toastView.addOnAttachStateChangeListener(attachListener);
                        currentToast.setView(toastView);
                    } else {
                        // The reused view is updated in place, so an already visible toast shows
                        // the new text without another show().
                        View toastView = currentToast.getView();
                        if (toastView != null) {
                            TextView textView = toastView.findViewById(R.id.text);
                            if (textView != null) {
                                textView.setText(msg);
                                applyTextStyle(textView, msg);
                            }
                        } else {
                            // The current toast has no custom view: cancel it and create one with a custom view
                            Logger.info(TAG, "Toast has no custom view, recreating for custom toast", new Object[0]);
                            currentToast.cancel();
                            currentToast = new Toast(ctx);
                            View customView = createToastView(ctx, msg);
                            toastGravity = currentToast.getGravity();
                            customView.addOnAttachStateChangeListener(attachListener);
                            currentToast.setView(customView);
                        }
                    }
                } catch (IllegalStateException e) {
                    Logger.error(TAG, "Custom toast error: " + e.getMessage(), new Object[0]);
                    if (currentToast != null) {
                        currentToast.cancel();
                    }
                    currentToast = new Toast(ctx);
                    View toastView = createToastView(ctx, msg);
                    toastGravity = currentToast.getGravity();
                    toastView.addOnAttachStateChangeListener(attachListener);
                    currentToast.setView(toastView);
                }
                currentToast.setDuration(Toast.LENGTH_LONG);
                // Set gravity - use provided gravity or default
                if (gravity != null) {
                    currentToast.setGravity(gravity, 0, yOffset);
                } else {
                    currentToast.setGravity(toastGravity, 0, yOffset);
                }
                // show() is skipped while the view is attached. The updated text is already on
                // screen, and the hide rescheduled below keeps it visible longer.
                if (currentToast == null || toastShown) {
                    Logger.info(TAG, "mToast.show() ignored, because it's already shown", new Object[0]);
                } else {
                    try {
                        currentToast.show();
                    } catch (Exception e) {
                        // Fall back to a system toast when the custom one fails
                        Logger.info(TAG, "Custom toast failed, fallback to system toast", new Object[0]);
                        try {
                            if (currentToast != null) {
                                currentToast.cancel();
                                // Clear the field so the next call builds a new toast. The
                                // fallback toast is not tracked, so hideRunnable never cancels it.
                                currentToast = null;
                            }
                            Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
                        } catch (Exception fallbackEx) {
                            Logger.error(TAG, "System toast also failed", new Object[]{fallbackEx});
                        }
                    }
                }
            }
        } else {
            // Before Android 11: always use a custom toast view
            if (currentToast == null) {
                Context appContext = ctx.getApplicationContext();
                currentToast = new Toast(appContext);
                View toastView = createToastView(appContext, msg);
                toastGravity = currentToast.getGravity();
                toastView.addOnAttachStateChangeListener(attachListener);
                currentToast.setView(toastView);
            } else {
                // Reuse existing toast and just update the text
                View toastView = currentToast.getView();
                if (toastView != null) {
                    TextView textView = toastView.findViewById(R.id.text);
                    if (textView != null) {
                        textView.setText(msg);
                        applyTextStyle(textView, msg);
                    }
                }
            }

            currentToast.setDuration(Toast.LENGTH_LONG);
            // Set gravity - use provided gravity or default
            if (gravity != null) {
                currentToast.setGravity(gravity, 0, yOffset);
            } else {
                currentToast.setGravity(toastGravity, 0, yOffset);
            }

            if (currentToast == null || toastShown) {
                Logger.info(TAG, "mToast.show() ignored, because it's already shown", new Object[0]);
            } else {
                try {
                    // On API 25, wrap the toast's internal handler via reflection
                    if (Build.VERSION.SDK_INT == 25 && ToastReflection.tnField != null && ToastReflection.handlerField != null) {
                        Handler tnHandler;
                        Object tnObject = ToastReflection.tnField.get(currentToast);
                        Field handlerField = ToastReflection.handlerField;
                        if ((tnHandler = (Handler) handlerField.get(tnObject)) != null) {
                            handlerField.set(tnObject, new ToastReflection.HandlerWrapper(tnHandler));
                        }
                    }
                } catch (Exception e) {
                }

                try {
                    currentToast.show();
                } catch (Exception ignored) {
                }
            }
        }

        // Example: two short calls 500 ms apart hide the toast at 1500 ms, because the second call
        // restarts the 1000 ms delay.
        handler.postDelayed(hideRunnable, delay);
    }

    /**
     * Inflates the toast view: R.layout.zm_toast for messages of up to 50 characters,
     * R.layout.zm_long_toast for longer ones, and styles its text by length.
     */
    public static View createToastView(@NonNull Context ctx, @Nullable String msg) {
        int layoutResId;
        // Layout choice uses the same 50-character limit as the plain text path. Null counts as
        // short.
        if (msg == null || msg.length() <= 50) {
            layoutResId = R.layout.zm_toast;
        } else {
            layoutResId = R.layout.zm_long_toast;
        }

        View view = View.inflate(ctx, layoutResId, null);
        // Both layouts must contain a TextView with id text.
        TextView textView = view.findViewById(R.id.text);
        textView.setText(msg);

        applyTextStyle(textView, msg);

        return view;
    }

    public static void applyTextStyle(@NonNull TextView textView, @Nullable String msg) {
        // For null text the view's previous line limit and ellipsis are left unchanged. This
        // matters when a reused view is updated.
        if (msg == null) {
            return;
        }
        // Limits by length: over 100 gives 8 lines, 51 to 100 gives 5, 31 to 50 gives 4, all
        // without ellipsis. 30 or fewer gives 3 lines, ellipsized at the end. Example: 60
        // characters gives the long layout with 5 lines.
        int length = msg.length();
        if (length > 100) {
            textView.setMaxLines(8); // Max height shows no more than 8 lines
            textView.setEllipsize(null); // Show full text without ellipsis
        } else if (length > 50) {
            textView.setMaxLines(5); // Max height 5 lines
            textView.setEllipsize(null); // Show full text without ellipsis
        } else if (length > 30) {
            textView.setMaxLines(4); // Max height 4 lines for reasonably longer texts
            textView.setEllipsize(null); // Show full text without ellipsis
        } else {
            textView.setMaxLines(3);
            textView.setEllipsize(TextUtils.TruncateAt.END); // Show ellipsis beyond 3 lines
        }

        // Both branches center the text, so the length has no effect on alignment.
        if (length > 50) {
            textView.setGravity(Gravity.CENTER); // Center align long messages
        } else {
            textView.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Runnable to cancel and clear the toast after it's been displayed
     */
    private static final class HideToastRunnable implements Runnable {
        @Override
        public final void run() {
            // Clearing the toast makes the next showToast build a new one instead of reusing a
            // cancelled instance.
            if (currentToast != null) {
                currentToast.cancel();
                currentToast = null;
            }
            // Reset so the next custom toast's show() is not skipped.
            toastShown = false;
        }
    }

    /**
     * Providing visibility state tracking for the custom toast view
     */
    private static final class ToastAttachListener implements View.OnAttachStateChangeListener {
        @Override
        public final void onViewAttachedToWindow(@NonNull View v) {
            Logger.info(TAG, "onViewAttachedToWindow() called with: v = [" + v + "], toast showed", new Object[0]);
            // Set while the view is attached. Checked before show() to avoid showing an attached
            // toast again.
            toastShown = true;
        }

        @Override
        public final void onViewDetachedFromWindow(@NonNull View v) {
            Logger.info(TAG, "onViewDetachedFromWindow() called with: v = [" + v + "], toast canceled", new Object[0]);
            toastShown = false;
        }
    }
}
