package us.zoom.whiteboard;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

/**
 * Reflection into Toast's TN and its handler, used on API 25 where a toast whose window token is
 * gone crashes the handler.
 */
public final class ToastReflection {

    @Nullable
    public static final Field tnField;
    @Nullable
    public static final Field handlerField;

    static {
        Field tn = null;
        Field handler = null;
        try {
            tn = Toast.class.getDeclaredField("mTN");
            tn.setAccessible(true);
            handler = tn.getType().getDeclaredField("mHandler");
            handler.setAccessible(true);
        } catch (Exception e) {
            tn = null;
            handler = null;
        }
        tnField = tn;
        handlerField = handler;
    }

    private ToastReflection() {
    }

    /**
     * Runs the toast's own handler and swallows the window errors it throws.
     */
    public static final class HandlerWrapper extends Handler {
        @NonNull
        private final Handler impl;

        public HandlerWrapper(@NonNull Handler impl) {
            super(impl.getLooper());
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(@NonNull Message msg) {
            try {
                impl.dispatchMessage(msg);
            } catch (RuntimeException ignored) {
                // WindowManager.BadTokenException: the toast's window is already gone.
            }
        }
    }
}
