/*
 * Mutable options that describe one alert dialog, filled in field by field before the dialog is
 * built. The mode field selects the dialog's content kind: setMessage switches it to 1, and the
 * item click listener reads 2 and 3 to decide whether to dismiss or refresh the list. The
 * constructor fixes titleEnabled and dimBackground to true, and starts with mode 0 and automatic
 * dismissal on.
 */
package us.zoom.whiteboard;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

import androidx.annotation.Nullable;

import com.belrozo.whiteboard.R;



public final class AlertDialogBuilder {

    public final Context context;

    public boolean cancelable = false;

    public CharSequence title;
    public CharSequence message;

    public String positiveText;

    public String neutralText;

    public String negativeText;

    @Nullable
    public DialogInterface.OnClickListener positiveListener;

    @Nullable
    public DialogInterface.OnClickListener negativeListener;

    public DialogInterface.OnClickListener tipDialog;

    public DialogInterface.OnClickListener itemClickListener;

    public boolean autoDismiss;

    public int mode;

    public ListAdapter adapter;

    public boolean checkable;

    public View customView;

    public int themeResId = (R.style.ZMDialog_Material);

    public final boolean titleEnabled;

    public boolean hasTitle;

    public final boolean dimBackground;

    public int gravity;

    public int messageGravity;

    public boolean hasLinkMessage;

    /**
     * A non-null message forces mode 1. A null message drops mode back to 0 only when it was 1, so
     * other modes survive. For example, mode 2 with setMessage(null) stays 2.
     */
    public final void setMessage(@Nullable CharSequence charSequence) {
        this.message = charSequence;
        int i = this.mode;
        if (charSequence != null) {
            this.mode = 1;
        } else if (i == 1) {
            this.mode = 0;
        }
    }

    /**
     * Title, dim and gravity settings are set here rather than at their declarations; cancelable
     * and themeResId keep their field initializers.
     */
    public AlertDialogBuilder(Context context2) {
        this.titleEnabled = true;
        this.hasTitle = false;
        this.dimBackground = true;
        this.gravity = 0;
        this.context = context2;
        this.autoDismiss = true;
        this.mode = 0;
    }
}
