/*
 * Builds the tip offering a switch back from the web whiteboard to the classic one. The message is
 * a formatted string containing the settings URL, normalized and parsed from HTML so its links
 * become LinkSpans handled by WbLinkClickHandler, which opens the settings page. The positive
 * button hides the tip through HideDialogClickListener, the negative one goes to
 * OpenOldWbClickListener, and the neutral web-whiteboard button has no listener. The dialog can be
 * dismissed by back or by touching outside.
 */
package us.zoom.component.features.webwhiteboard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.whiteboard.R;

import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.video_sdk.StringUtils;
import us.zoom.whiteboard.AlertDialogBuilder;
import us.zoom.whiteboard.AlertDialogWrapper;
import us.zoom.whiteboard.LinkSpan;
import us.zoom.whiteboard.LinkSpans;
import us.zoom.whiteboard.SwitchOldWbTipHelper;

public class ZmSwitchOldWbTipDialog extends ZMDialogFragment {

    public static int dialogCount = 0;

    /**
     * Shows the tip under the class simple name (the tag WbStateObserver dismisses), with the
     * arguments onCreateDialog requires.
     */
    public static void showTip(@NonNull FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        String className = ZmSwitchOldWbTipDialog.class.getSimpleName();
        if (!shouldShow(fragmentManager, className, null)) {
            return;
        }
        ZmSwitchOldWbTipDialog dialog = new ZmSwitchOldWbTipDialog();
        dialog.setArguments(new Bundle());
        dialog.showNow(fragmentManager, className);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = getActivity();
        Bundle bundle = getArguments();
        // Returns the base class's empty dialog when detached from an activity or created without
        // arguments.
        if (context == null || bundle == null) {
            return createEmptyDialog();
        }

        DialogInterface.OnClickListener openOldListener = new OpenOldWbClickListener();
        DialogInterface.OnClickListener hideListener = new HideDialogClickListener();
        DialogInterface.OnClickListener openListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SwitchOldWbTipHelper.openSettings(getContext(), SwitchOldWbTipHelper.getSettingsUrl());
            }
        };

        // The settings URL from getSettingsUrl is substituted into the format string, becoming the
        // link target inside the HTML message.
        String msg = context.getString(R.string.zm_tip_switch_whiteboard_msg_phone_694664, SwitchOldWbTipHelper.getSettingsUrl());
        String tip = StringUtils.normalize(msg);
        CharSequence message = parseTip(getContext(), tip, new WbLinkClickHandler(this, openListener));

        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.hasLinkMessage = true;
        int titleRes = R.string.zm_tip_switch_whiteboard_title_694664;
        // A non-positive id would leave the dialog without a title.
        if (titleRes > 0) {
            builder.title = builder.context.getString(titleRes);
        } else {
            builder.title = null;
        }
        builder.setMessage(message);
        builder.messageGravity = Gravity.START | Gravity.CENTER_VERTICAL;
        builder.cancelable = true;
        builder.positiveListener = hideListener;
        builder.positiveText = builder.context.getString(R.string.zm_sip_hide_my_caller_id_may_not_work_dialog_show_btn_155207);
        builder.negativeText = builder.context.getString(R.string.zm_btn_use_classic_whiteboard_694664);
        builder.negativeListener = openOldListener;
        builder.neutralText = builder.context.getString(R.string.zm_btn_use_web_whiteboard_694664);
        builder.autoDismiss = true;
        android.app.Dialog dialog = new AlertDialogWrapper(builder, builder.themeResId);
        dialog.setCancelable(builder.cancelable);
        // Unlike ZmOpenWhiteboardTipDialog, this tip closes on an outside tap as well as on back.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * Converts the HTML tip into styled text: each URL span becomes a LinkSpan given the action
     * colour resource plus a medium sans-serif face, and each foreground colour span is recreated
     * at the same range. Ranges are read from the parsed text, which keeps its spans, while the
     * builder's copied spans are cleared first. For example, a link over characters 10 to 25
     * yields a TypefaceSpan and a LinkSpan both covering 10 to 25.
     */
    private static CharSequence parseTip(Context context, String tip, LinkSpans.OnLinkClickListener listener) {
        CharSequence text = Html.fromHtml(tip);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            ForegroundColorSpan[] foregroundColorSpan = sp.getSpans(0, end, ForegroundColorSpan.class);
            // Without this, the copied URLSpans would remain alongside the new LinkSpans over the
            // same text.
            ssb.clearSpans(); // should clear old spans

            for (URLSpan url : urls) {
                int spanStart = sp.getSpanStart(url);
                int spanEnd = sp.getSpanEnd(url);
                // A missing or reversed range stops the whole parse and returns the text with only
                // the spans applied so far, so no colour spans are restored.
                if (spanStart == -1 || spanEnd == -1 || spanStart > spanEnd) {
                    return ssb;
                }

                LinkSpan span = new LinkSpan(url.getURL(), ssb.subSequence(spanStart, spanEnd).toString(),
                        listener, context, R.color.zm_v2_txt_action);
                ssb.setSpan(new TypefaceSpan("sans-serif-medium"), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The link span is exclusive-inclusive, so text inserted right after the link
                // would join it, while the typeface span does not grow.
                ssb.setSpan(span, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            for (ForegroundColorSpan span : foregroundColorSpan) {
                int spanStart = sp.getSpanStart(span);
                int spanEnd = sp.getSpanEnd(span);
                int color = span.getForegroundColor();
                // Here an invalid range only ends the colour loop; the link spans already set
                // stay.
                if (spanStart == -1 || spanEnd == -1 || spanStart > spanEnd) {
                    break;
                }
                ForegroundColorSpan spLocal = new ForegroundColorSpan(color);
                ssb.removeSpan(span);
                ssb.setSpan(spLocal, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return ssb;
    }

    @Override
    public void dismiss() {
        // As in the other tip, dismissal is routed through finishFragment with false.
        finishFragment(false);
    }

}
