/*
 * The constructor copies the builder's fields into the AlertDialog; onCreate applies window and
 * message-view settings once the views exist; onStart, with autoDismiss off, replaces the positive
 * and negative buttons' click handlers so a tap skips the dialog's own dismissal. The builder is
 * kept for those later steps.
 */
package us.zoom.whiteboard;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

/**
 * The classic dialog drawn from an AlertDialogBuilder: title, message, up to three buttons and an
 * optional custom view. With autoDismiss off, a button runs its listener and the dialog stays.
 */
public class AlertDialogWrapper extends AlertDialog {

    @NonNull
    public final AlertDialogBuilder builder;

    public AlertDialogWrapper(@NonNull AlertDialogBuilder builder, int theme) {
        super(builder.context, theme);
        this.builder = builder;
        if (builder.title != null) {
            setTitle(builder.title);
        }
        // The message is set only in mode 1; in any other mode the builder's message text is not
        // shown.
        if (builder.mode == 1 && builder.message != null) {
            setMessage(builder.message);
        }
        if (builder.customView != null) {
            setView(builder.customView);
        }
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, builder.positiveListener);
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, builder.negativeListener);
        }
        if (builder.neutralText != null) {
            // The neutral button gets no listener and keepOpen leaves it alone, so a tap only
            // dismisses the dialog, even with autoDismiss off.
            setButton(BUTTON_NEUTRAL, builder.neutralText, (DialogInterface.OnClickListener) null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Zero keeps the gravity the theme gives.
            if (builder.gravity != 0) {
                window.setGravity(builder.gravity);
            }
            if (!builder.dimBackground) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        // The message view is looked up only after super.onCreate has installed the dialog's
        // content.
        TextView messageView = findViewById(android.R.id.message);
        if (messageView != null) {
            if (builder.hasLinkMessage) {
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (builder.messageGravity != 0) {
                messageView.setGravity(builder.messageGravity);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Setting a new click listener drops AlertDialog's own handler, which would call the
        // listener and then dismiss the dialog.
        if (!builder.autoDismiss) {
            keepOpen(BUTTON_POSITIVE, builder.positiveListener);
            keepOpen(BUTTON_NEGATIVE, builder.negativeListener);
        }
    }

    private void keepOpen(int which, @Nullable DialogInterface.OnClickListener listener) {
        Button button = getButton(which);
        if (button != null) {
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(this, which);
                }
            });
        }
    }
}
