/*
 * Abstraction over a fragment transaction. Callers queue adds, removals, hides, a
 * primary-navigation change, custom animations, reordering and a back-stack entry, choose the
 * commit mode with useAsyncCommit, and then commit.
 */
package us.zoom.whiteboard;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;
import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FragmentOps {

    void setPrimaryNavigationFragment(@NotNull Fragment fragment);

    void removeFragment(@NotNull Fragment fragment);

    /**
     * Unlike addFragment, this variant takes no container id.
     */
    void addFragmentWithTag(@NotNull Fragment fragment, @Nullable String tag);

    void addFragment(@IdRes int containerViewId, @NotNull Fragment fragment, @Nullable String tag);

    /**
     * Takes four animation resource ids: enter and exit for the operation, and popEnter and
     * popExit for when it is popped off the back stack.
     */
    void setCustomAnimations(@AnimatorRes @AnimRes int enter, @AnimatorRes @AnimRes int exit,
                             @AnimatorRes @AnimRes int popEnter,
                             @AnimatorRes @AnimRes int popExit);

    void hideFragment(@NotNull Fragment fragment);

    void allowReordering();

    /**
     * The name may be null.
     */
    void addToBackStack(@Nullable String name);

    /**
     * The transaction is committed allowing state loss.
     */
    void commitAllowingStateLoss();

    /**
     * True commits through commit(), which only enqueues; false through commitNow().
     */
    void useAsyncCommit(boolean asyncCommit);

}
