/*
 * Shows a cancelable legal-notice alert for one of seven feature types, with title and message
 * given either as string resource ids or as literal strings. The static show overloads check the
 * type and message, pack them into the fragment arguments with a flag saying which form was used,
 * and show the fragment under a tag built from the type. getDialog and dismiss later find the
 * fragment again by that same tag. onCreateDialog reads the arguments back and builds the alert,
 * with a confirm label chosen by type, or returns an empty dialog when data is missing.
 */
package us.zoom.uicommon.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.whiteboard.R;

import us.zoom.video_sdk.Logger;
import us.zoom.video_sdk.StringUtils;
import us.zoom.whiteboard.AlertDialogWrapper;
import us.zoom.whiteboard.AlertDialogBuilder;

public class ZMLegalNoticeAlertDialog extends ZMDialogFragment {

    private static final String TAG = "ZMLegalNoticeAlertDialog";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_MESSAGE_STR = "message_str";
    public static final String KEY_TITLE = "title";
    public static final String KEY_TITLE_STR = "title_str";
    public static final String KEY_TYPE = "type";
    public static final String KEY_SHOW_WAY_STR = "show_way_str";
    /**
     * show accepts only these seven values, and getTag appends the value to the class name.
     */
    public static final int TYPE_Polling = 1;
    public static final int TYPE_QA = 2;
    public static final int TYPE_Chat = 3;
    public static final int TYPE_Transcript = 4;
    public static final int TYPE_Annotation = 5;
    public static final int TYPE_CloudDocument = 6;
    public static final int TYPE_Summary = 7;

    @StringRes
    private int mMessageResId;

    @StringRes
    private int mTitleResId;

    private String mTitleResStr;

    private String mMessageResStr;

    private int mType;

    /**
     * Copied from KEY_SHOW_WAY_STR: true means title and message come from the *_STR arguments,
     * false means from the resource id arguments.
     */
    private boolean mIsShowWithStr = false;

    public ZMLegalNoticeAlertDialog() {
        setCancelable(true);
    }

    /**
     * String overload: an empty message logs and returns without showing anything, while an empty
     * title is allowed and simply leaves the builder's title unset.
     */
    public static void show(@Nullable FragmentManager manager, int type, @NonNull String str_title, @NonNull String str_message) {
        Logger.debug(TAG, "type=%d", type);
        if (type != TYPE_Polling && type != TYPE_QA && type != TYPE_Chat
                && type != TYPE_Transcript && type != TYPE_Annotation && type != TYPE_CloudDocument && type != TYPE_Summary) {
            Logger.debug(TAG, "type error");
            return;
        }
        if (StringUtils.isEmpty(str_message)) {
            Logger.debug(TAG, "messageStringRes error");
            return;
        }
        // For example, type 3 gives the tag
        // "us.zoom.uicommon.fragment.ZMLegalNoticeAlertDialog_type_3".
        String tag = getTag(type);
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_TYPE, type);
        arguments.putString(KEY_TITLE_STR, str_title);
        arguments.putString(KEY_MESSAGE_STR, str_message);
        arguments.putBoolean(KEY_SHOW_WAY_STR, true);
        ZMLegalNoticeAlertDialog dialog = new ZMLegalNoticeAlertDialog();
        // When shouldShow returns false, the new instance is dropped without being shown.
        if (!shouldShow(manager, tag, arguments)) {
            return;
        }

        dialog.setArguments(arguments);
        // showNow commits at once, so getDialog can find the fragment by tag as soon as this
        // returns.
        dialog.showNow(manager, tag);
    }


    /**
     * Resource overload: a message id of 0 is rejected, but a title id of 0 is allowed and means
     * no title is set.
     */
    public static void show(@Nullable FragmentManager manager, int type, @StringRes int title, @StringRes int message) {
        Logger.debug(TAG, "type=%d", type);
        if (type != TYPE_Polling && type != TYPE_QA && type != TYPE_Chat
                && type != TYPE_Transcript && type != TYPE_Annotation && type != TYPE_CloudDocument && type != TYPE_Summary) {
            Logger.debug(TAG, "type error");
            return;
        }
        if (message == 0) {
            Logger.debug(TAG, "messageStringRes error");
            return;
        }
        String tag = getTag(type);
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_TYPE, type);
        arguments.putInt(KEY_TITLE, title);
        arguments.putInt(KEY_MESSAGE, message);
        arguments.putBoolean(KEY_SHOW_WAY_STR, false);
        ZMLegalNoticeAlertDialog dialog = new ZMLegalNoticeAlertDialog();
        if (!shouldShow(manager, tag, arguments)) {
            return;
        }
        dialog.setArguments(arguments);
        dialog.showNow(manager, tag);
    }

    /**
     * Returns true only if a fragment was found under this type's tag and dismissed.
     */
    public static boolean dismiss(@Nullable FragmentManager manager, int type) {
        ZMDialogFragment dialog = getDialog(manager, type);
        if (dialog != null) {
            dialog.dismiss();
            return true;
        }
        return false;
    }

    @Nullable
    public static ZMLegalNoticeAlertDialog getDialog(@Nullable FragmentManager manager, int type) {
        if (manager == null) {
            return null;
        }
        // The cast assumes that any fragment stored under this tag is this class.
        return (ZMLegalNoticeAlertDialog) manager.findFragmentByTag(getTag(type));
    }

    @NonNull
    private static String getTag(int type) {
        return ZMLegalNoticeAlertDialog.class.getName() + "_type_" + type;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        FragmentActivity activity = getActivity();
        if (args == null || activity == null) {
            // With no arguments or no host activity, an empty dialog is returned instead of the
            // alert.
            return createEmptyDialog();
        }
        // getInt yields 0 for absent keys, so in string mode both ids read as 0 and go unused,
        // while a type of 0 marks missing data.
        mMessageResId = args.getInt(KEY_MESSAGE);
        mTitleResId = args.getInt(KEY_TITLE);
        mType = args.getInt(KEY_TYPE);
        mIsShowWithStr = args.getBoolean(KEY_SHOW_WAY_STR);

        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        if (!mIsShowWithStr) {
            if (mMessageResId == 0 || mType == 0) {
                Logger.debug(TAG, "message or type error");
                return createEmptyDialog();
            }

            // A title id of 0 leaves the builder's title untouched, and a negative id clears it to
            // null.
            if (mTitleResId != 0) {
                if (mTitleResId > 0) {
                    builder.title = builder.context.getString(mTitleResId);
                } else {
                    builder.title = null;
                }
            }

            // A positive id sets mode 1 before the message is set; a negative id passes a null
            // message.
            if (mMessageResId > 0) {
                builder.mode = 1;
                builder.setMessage(builder.context.getString(mMessageResId));
            } else {
                builder.setMessage(null);
            }
        } else {
            mMessageResStr = args.getString(KEY_MESSAGE_STR);
            mTitleResStr = args.getString(KEY_TITLE_STR);

            if (StringUtils.isEmpty(mMessageResStr) || mType == 0) {
                Logger.debug(TAG, "message or type error");
                return createEmptyDialog();
            }

            // An empty title leaves the builder's default title in place.
            if (!StringUtils.isEmpty(mTitleResStr)) {
                builder.title = mTitleResStr;
            }

            builder.setMessage(mMessageResStr);
        }


        // Polling (1) and Transcript (4) get a continue label; every other type, such as QA (2),
        // keeps OK.
        int confirmResId = R.string.zm_btn_ok;
        if (mType == TYPE_Polling || mType == TYPE_Transcript) {
            confirmResId = R.string.zm_btn_continue;
        }

        builder.positiveText = builder.context.getString(confirmResId);

        AlertDialogWrapper dialog = new AlertDialogWrapper(builder, builder.themeResId);
        dialog.setCancelable(builder.cancelable);
        // Touches outside the dialog never cancel it, whatever builder.cancelable is.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
}
