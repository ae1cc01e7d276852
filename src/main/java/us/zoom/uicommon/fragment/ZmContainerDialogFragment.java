/*
 * Hosts another fragment, named by its class, inside an AlertDialog, and lets more fragments be
 * stacked on top of it with back navigation. The static showAsDialog methods put the target class,
 * the window scale or fixed size, the config-change flag and the cancelable flag into the
 * arguments and show the dialog synchronously. onCreateDialog builds a Material or plain
 * AlertDialog and sizes it. onViewCreated attaches the view, creates the target fragment by
 * reflection in the child manager and wires the back key and cancelability. appendFragment,
 * onDismiss and setFragmentResult all work on the child back stack, whose depth separates appended
 * fragments from the base one.
 */
package us.zoom.uicommon.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

import us.zoom.video_sdk.ErrorReporter;
import us.zoom.video_sdk.Logger;
import us.zoom.video_sdk.StringUtils;
import us.zoom.whiteboard.FragmentObserverRegistrar;

public class ZmContainerDialogFragment extends ZMDialogFragment {
  
  /**
   * Used both as the log tag and as the back-stack entry name for appended fragments.
   */
  public static final String TAG = "ContainerDialogFragment";
  
  /**
   * onViewCreated removes the target-class and dismiss keys from the bundle before passing it on,
   * so the other keys, including the cancelable flag, reach the contained fragment.
   */
  public static final String ARG_TARGET_FRAGMENT_CLASS = "arg_target_fragment_class";
  public static final String ARG_DISMISS_IF_CONFIG_CHANGED = "arg_dismiss_if_config_changed";
  public static final String ARG_CANCELABLE = "arg_cancelable";
  public static final String ARG_WINDOW_SCALE = "arg_window_scale";
  public static final String ARG_WINDOW_WIDTH = "arg_window_width";
  public static final String ARG_WINDOW_HEIGHT = "arg_window_height";
  
  /**
   * Set from the arguments in onViewCreated; when true, any configuration change dismisses the
   * dialog.
   */
  private boolean mDismissIfConfigChanged = false;
  
  public static void showAsDialog(@Nullable FragmentManager fragmentManager, 
      @NonNull String targetFragmentClass, @Nullable Bundle args) {
    // Defaults are a 0.7 window scale, staying open on configuration change, and cancelable.
    showAsDialog(fragmentManager, targetFragmentClass, args, 0.7f, false, true);
  }
  
  public static void showAsDialog(@Nullable FragmentManager fragmentManager,
      @NonNull String targetFragmentClass, @Nullable Bundle args, boolean cancelable) {
    showAsDialog(fragmentManager, targetFragmentClass, args, 0.7f, false, cancelable);
  }
  
  public static void showAsDialog(@Nullable FragmentManager fragmentManager,
      @NonNull String targetFragmentClass, @Nullable Bundle args, float scale, boolean dismissIfConfigChanged, 
      boolean cancelable) {
    String className = ZmContainerDialogFragment.class.getName();
    // Nothing is shown when shouldShow returns false for this manager and the class-name tag used
    // below.
    if (!shouldShow(fragmentManager, className, null)) {
      return;
    }
    if (args == null) {
      args = new Bundle();
    }
    ZmContainerDialogFragment dialogFragment = new ZmContainerDialogFragment();
    // The caller's bundle is changed in place and becomes this dialog's arguments; after two keys
    // are removed it also becomes the contained fragment's arguments.
    args.putString(ARG_TARGET_FRAGMENT_CLASS, targetFragmentClass);
    args.putFloat(ARG_WINDOW_SCALE, scale);
    args.putBoolean(ARG_DISMISS_IF_CONFIG_CHANGED, dismissIfConfigChanged);
    args.putBoolean(ARG_CANCELABLE, cancelable);
    dialogFragment.setArguments(args);
    // showNow commits synchronously, so the dialog is added by the time this method returns.
    dialogFragment.showNow(fragmentManager, className);
  }
  
  /**
   * Same as the scale variant, except that it stores an explicit window width and height instead
   * of a scale.
   */
  public static void showAsDialog(@Nullable FragmentManager fragmentManager,
      @NonNull String targetFragmentClass, @Nullable Bundle args, int windowWidth, int windowHeight,
      boolean dismissIfConfigChanged, boolean cancelable) {
    String className = ZmContainerDialogFragment.class.getName();
    if (!shouldShow(fragmentManager, className, null)) {
      return;
    }
    if (args == null) {
      args = new Bundle();
    }
    ZmContainerDialogFragment dialogFragment = new ZmContainerDialogFragment();
    args.putString(ARG_TARGET_FRAGMENT_CLASS, targetFragmentClass);
    args.putInt(ARG_WINDOW_WIDTH, windowWidth);
    args.putInt(ARG_WINDOW_HEIGHT, windowHeight);
    args.putBoolean(ARG_DISMISS_IF_CONFIG_CHANGED, dismissIfConfigChanged);
    args.putBoolean(ARG_CANCELABLE, cancelable);
    dialogFragment.setArguments(args);
    dialogFragment.showNow(fragmentManager, className);
  }
  
  /**
   * The theme counts as Material when it resolves colorSurface, an attribute that Material themes
   * define.
   */
  private boolean isMaterialContext(@Nullable Context context) {
    if (context == null) {
      return false;
    }
    return context.getTheme()
        .resolveAttribute(R.attr.colorSurface, new TypedValue(), true);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The layout must contain the dialogFragmentContainer view, since every child fragment is
    // added to and looked up by that id.
    return inflater.inflate(com.belrozo.whiteboard.R.layout.zm_container_dialog_fragment, container, false);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Context context = requireContext();
    AlertDialog dialog;
    if (isMaterialContext(context)) {
      // Zero insets let the content reach the window edges instead of keeping the Material
      // builder's default background margins.
      dialog = new MaterialAlertDialogBuilder(context)
          .setBackgroundInsetStart(0)
          .setBackgroundInsetTop(0)
          .setBackgroundInsetEnd(0)
          .setBackgroundInsetBottom(0)
          .create();
    } else {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      dialog = builder.create();
    }

    // Sizes the window once here; the layout listener in onViewCreated sizes it again on every
    // layout of the content view.
    adjustDialogSize(dialog);

    return dialog;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs only when recreated from saved state; a freshly added contained fragment gets its
    // container through setContainer below instead.
    if (savedInstanceState != null) {
      setContainerForChildren(this);
    }
    Dialog dialog = getDialog();
    // When not shown as a dialog, or when the dialog is no AlertDialog, no view is attached and no
    // child fragment is added.
    if (!(dialog instanceof AlertDialog) || !getShowsDialog()) {
      return;
    }
    AlertDialog alertDialog = (AlertDialog) dialog;
    alertDialog.setView(view);
    view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
          int oldTop, int oldRight, int oldBottom) {
        adjustDialogSize(dialog);
      }
    });
    alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back pops one appended fragment; only with an empty child back stack does returning
        // false let the dialog handle back itself, which cancels it if cancelable.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          // type 2: the manager holding the contained fragments
          FragmentManager childFragmentManager = getFragmentManagerByType(2);
          if (childFragmentManager != null && childFragmentManager.getBackStackEntryCount() > 0) {
            childFragmentManager.popBackStackImmediate();
            return true;
          }
        }
        return false;
      }
    });
    Bundle fragmentResultArgs = getArguments();
    if (fragmentResultArgs != null) {
      // Cancelable defaults to true when the key is missing.
      setCancelable(fragmentResultArgs.getBoolean(ARG_CANCELABLE, true));
      mDismissIfConfigChanged = fragmentResultArgs.getBoolean(ARG_DISMISS_IF_CONFIG_CHANGED, false);
      // Removed so that the flag does not pass into the contained fragment's arguments.
      fragmentResultArgs.remove(ARG_DISMISS_IF_CONFIG_CHANGED);
      String fragmentClassName = fragmentResultArgs.getString(ARG_TARGET_FRAGMENT_CLASS);
      fragmentResultArgs.remove(ARG_TARGET_FRAGMENT_CLASS);
      try {
        // Needs a public no-argument constructor; a null or unknown name, or a class that is not a
        // Fragment, lands in the catch, which only logs and leaves the dialog empty.
        Object fragmentObj = Class.forName(fragmentClassName).newInstance();
        Fragment fragment = (Fragment) fragmentObj;
        fragment.setArguments(fragmentResultArgs);
        if (fragment instanceof ZMDialogFragment) {
          ((ZMDialogFragment) fragment).setContainer(this);
        }
        FragmentManager childFragmentManager = getFragmentManagerByType(2);
        if (childFragmentManager != null) {
          // After each push or pop, cancelability follows the fragment now in the container. For
          // example, appendFragment(f, false) makes the dialog non-cancelable; popping f restores
          // the base fragment's flag, which is still in its arguments.
          childFragmentManager.addOnBackStackChangedListener(
              () -> {
                Fragment fragment1 = childFragmentManager.findFragmentById(
                    com.belrozo.whiteboard.R.id.dialogFragmentContainer);
                if (fragment1 != null) {
                  Bundle arguments = fragment1.getArguments();
                  if (arguments != null) {
                    setCancelable(arguments.getBoolean(ARG_CANCELABLE, true));
                  }
                }
              });
          FragmentObserverRegistrar op = new FragmentObserverRegistrar(childFragmentManager);
          op.startSafeTransaction(transaction -> {
            // The base fragment is added without a back-stack entry, so back cannot pop it, and
            // onDismiss dismisses the dialog when only it is left.
            transaction.addFragment(com.belrozo.whiteboard.R.id.dialogFragmentContainer, fragment, fragmentClassName);
            transaction.setPrimaryNavigationFragment(fragment);
          });
        }
      } catch (Exception e) {
        Logger.error(TAG, e, "onFragmentResult open fragment failed.", new Object[0]);
      }
    }
  }

  @Override
  public void onConfigurationChanged(@NonNull Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (mDismissIfConfigChanged) {
      // The state-loss variant avoids an exception if state was already saved when the
      // configuration changed.
      dismissAllowingStateLoss();
    }
  }

  public void appendFragment(@Nullable Fragment fragment) {
    appendFragment(fragment, true);
  }

  public void appendFragment(@Nullable Fragment fragment, boolean cancelable) {
    // Ignored before this dialog is attached or when given null.
    if (!isAdded() || fragment == null) {
      return;
    }
    FragmentManager manager = getFragmentManagerByType(2);
    if (manager == null) {
      return;
    }
    Bundle args = fragment.getArguments();
    if (args != null) {
      // A fragment with no arguments gets no flag, so the back-stack listener leaves cancelability
      // as it was.
      args.putBoolean(ARG_CANCELABLE, cancelable);
    }
    if (fragment instanceof ZMDialogFragment) {
      ((ZMDialogFragment) fragment).setContainer(this);
    }
    // Read before the transaction so the fragment that was visible can be hidden, staying in the
    // back stack with its state underneath the new one.
    Fragment current = manager.getPrimaryNavigationFragment();
    FragmentObserverRegistrar op = new FragmentObserverRegistrar(manager);
    op.startSafeTransaction(transaction -> {
      transaction.useAsyncCommit(true);
      transaction.commitAllowingStateLoss();
      transaction.setCustomAnimations(
          com.belrozo.whiteboard.R.anim.zm_slide_in_right,
          com.belrozo.whiteboard.R.anim.zm_fade_out,
          com.belrozo.whiteboard.R.anim.zm_fade_in,
          com.belrozo.whiteboard.R.anim.zm_slide_out_right);
      transaction.addFragment(com.belrozo.whiteboard.R.id.dialogFragmentContainer, fragment, fragment.getClass().getName());
      transaction.setPrimaryNavigationFragment(fragment);
      // Every appended fragment adds one back-stack entry, and a nonzero entry count is what
      // routes the back key, onDismiss and setFragmentResult to appended fragments.
      transaction.addToBackStack(TAG);
      if (current != null) {
        transaction.hideFragment(current);
      }
    });
  }

  public void onDismiss() {
    onDismiss(false);
  }

  /**
   * Pops the top appended fragment when one exists, unless skipBackStack is set; otherwise
   * dismisses the whole dialog.
   */
  public void onDismiss(boolean skipBackStack) {
    if (!isAdded()) {
      return;
    }
    FragmentManager childFragmentManager = getFragmentManagerByType(2);
    if (!skipBackStack && childFragmentManager != null && childFragmentManager.getBackStackEntryCount() > 0) {
      childFragmentManager.popBackStackImmediate();
      return;
    }
    dismiss();
  }

  public boolean setFragmentResult(@Nullable  String requestKey,
      @Nullable Bundle result, @Nullable Fragment fragment) {
    // Returns true only when the result was handed to a fragment manager.
    if (StringUtils.isEmpty(requestKey) || fragment == null || result == null || !isAdded()) {
      return false;
    }
    FragmentManager currentChildFragmenManager =  getFragmentManagerByType(2);
    if (currentChildFragmenManager == null) {
      return false;
    }
    // With appended fragments present, the receiver is the last ZMDialogFragment in the child list
    // other than the sender. For example, with [base, A, B] and B sending, the loop skips B at
    // index 2 and picks A.
    if (currentChildFragmenManager.getBackStackEntryCount() > 0) {
      List<Fragment> fragments = currentChildFragmenManager.getFragments();
      Fragment targetFragment = null;
      for (int i = fragments.size() - 1; i >= 0; i--) {
        Fragment fragment1 = fragments.get(i);
        if (fragment1 instanceof ZMDialogFragment && fragment1 != fragment) {
          targetFragment = fragment1;
          break;
        }
      }
      if (targetFragment != null && targetFragment.isAdded()) {
        Intent data = new Intent();
        data.putExtras(result);
        try {
          // Delivered on the receiver's child fragment manager, so the receiver's result listener
          // has to be registered there.
          targetFragment.getChildFragmentManager()
              .setFragmentResult(requestKey, result);
          return true;
        } catch (Exception e) {
          // Any failure is reported, and the method falls through to return false.
          ErrorReporter.report(new RuntimeException(e));
        }
      }
      return false;
    } else {
      // type 1: the manager this dialog itself lives in
      FragmentManager parentFragmentManager = getFragmentManagerByType(1);
      if (parentFragmentManager != null) {
        parentFragmentManager
            .setFragmentResult(requestKey, result);
        return true;
      }
      return false;
    }
  }
}
