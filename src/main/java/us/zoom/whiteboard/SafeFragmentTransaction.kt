/*
 * Runs a caller-supplied block of fragment operations against a new FragmentTransaction and
 * commits it in the mode the block asked for, changing that mode when it would fail.
 * startSafeTransaction applies the block to a SafeTransactionImpl, which records the commit
 * choices (async, state loss, back stack) and passes each fragment call to the real transaction.
 * When isExecutingActions reports the manager busy and a synchronous commit was asked for, the
 * transaction is re-posted to the main looper with one retry fewer. Only the latest such retry
 * stays queued, because pendingRunnables is a list shared by all instances.
 */
package us.zoom.whiteboard

import android.os.Handler
import android.os.Looper
import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import kotlin.LazyThreadSafetyMode
import us.zoom.video_sdk.ErrorReporter
import us.zoom.video_sdk.Logger

/**
 * retryTimes is how many more times a busy-manager commit may be re-posted; at zero the failure is
 * reported instead.
 */
class SafeFragmentTransaction(
    val fragmentManager: FragmentManager,
    val retryTimes: Int,
    val block: FragmentOps.() -> Unit
) {

    /**
     * Built on first use only, which happens in the retry branch; the NONE mode skips locking on
     * that first access.
     */
    val mainHandler: Handler by lazy(LazyThreadSafetyMode.NONE) {
        createMainHandler()
    }

    companion object {
        /**
         * Shared by all instances; it holds at most one runnable, since the retry branch clears it
         * before adding.
         */
        val pendingRunnables = ArrayList<Runnable>()

        fun createMainHandler(): Handler {
            return Handler(Looper.getMainLooper())
        }

        /**
         * Builds a new instance with one retry fewer and the same block, so the block runs again
         * against a new transaction, then empties the shared list.
         */
        fun retryTransaction(safeTransaction:SafeFragmentTransaction) {
            SafeFragmentTransaction(
                safeTransaction.fragmentManager,
                safeTransaction.retryTimes - 1,
                safeTransaction.block
            ).startSafeTransaction()
            pendingRunnables.clear()
        }
    }

    fun startSafeTransaction() {
        // A destroyed manager can't begin transactions, so the call only logs and returns.
        if (fragmentManager.isDestroyed) {
            Logger.error("SafeTransactionImpl","Now, fragmentManager is destroyed.")
            return
        }
        // The block runs before any commit, so its flags are final when the commit mode is chosen
        // below.
        val realTransaction = fragmentManager.beginTransaction()
        val transactionData =
            SafeTransactionImpl(
                realTransaction,
                retryTimes
            ).apply(block)

        // commitNow rejects transactions added to the back stack, so this case is reported and
        // switched to an async commit.
        if (transactionData.addedToBackStack && !transactionData.asyncCommit) {
            ErrorReporter.report(IllegalArgumentException("This transaction is already being added to the back stack."))
            transactionData.asyncCommit = true
        }
        // A plain commit after onSaveInstanceState would throw, so this is reported and the commit
        // switched to allow state loss.
        if(!transactionData.allowStateLoss && fragmentManager.isStateSaved){
            ErrorReporter.report(IllegalArgumentException("Can not perform this action after onSaveInstanceState."))
            transactionData.allowStateLoss = true
        }
        // Async commits only enqueue, so they go ahead even while the manager is executing; a
        // synchronous commit needs it idle.
        if (transactionData.asyncCommit || isExecutingActions(fragmentManager).not()) {
            Logger.debug(
                "SafeTransactionImpl",
                "[startSafeTransaction] transactionData:" + transactionData
            )

            // The two flags choose one of four commits, e.g. allowStateLoss true and asyncCommit
            // false picks commitNowAllowingStateLoss.
            if (transactionData.allowStateLoss) {
                if (transactionData.asyncCommit) {
                    realTransaction.commitAllowingStateLoss()
                } else {
                    realTransaction.commitNowAllowingStateLoss()
                }
            } else {
                if (transactionData.asyncCommit) {
                    realTransaction.commit()
                } else {
                    realTransaction.commitNow()
                }
            }
        } else {
            // A retry queued earlier by any instance is cancelled first, so only this newest one
            // runs.
            if (retryTimes > 0) {
                for (runnable in pendingRunnables){
                    mainHandler.removeCallbacks(runnable)
                }
                pendingRunnables.clear()
                // The retry reuses only the manager and block, not the recorded flags, so the
                // block sets them again.
                val runnable = Runnable {
                    retryTransaction(
                        this
                    )
                }
                pendingRunnables.add(runnable)
                mainHandler.post(runnable)
            } else {
                // With no retries left, the transaction is dropped and the failure reported.
                ErrorReporter.report(IllegalArgumentException("FragmentManager is already executing transactions."))
            }

            Logger.warning(
                "SafeTransactionImpl",
                "Is executing actions! Retry times:$retryTimes."
            )
        }
    }

    /**
     * Records the block's commit choices in flags and passes fragment operations to the wrapped
     * transaction; startSafeTransaction reads the flags after the block returns.
     */
    class SafeTransactionImpl(
        val transaction: FragmentTransaction,
        val retryTimes: Int
    ) : FragmentOps {
        var allowStateLoss: Boolean = false
        var asyncCommit: Boolean = false
        var addedToBackStack: Boolean = false
        override fun useAsyncCommit(asyncCommit: Boolean) {
            this.asyncCommit = asyncCommit
        }

        /**
         * The flag is set only when the transaction accepted the entry, so the async switch fires
         * only for a real back-stack entry.
         */
        override fun addToBackStack(name: String?) {
            if (transaction.isAddToBackStackAllowed) {
                transaction.addToBackStack(name)
                addedToBackStack = true
            }
        }

        override fun hideFragment(fragment: Fragment) {
            transaction.hide(fragment)
        }

        override fun addFragment(@IdRes container: Int, fragment: Fragment, tag: String?) {
            transaction.add(container, fragment, tag)
        }

        override fun addFragmentWithTag(fragment: Fragment, tag: String?) {
            transaction.add(fragment, tag)
        }

        override fun removeFragment(fragment: Fragment) {
            transaction.remove(fragment)
        }

        override fun setPrimaryNavigationFragment(fragment: Fragment) {
            transaction.setPrimaryNavigationFragment(fragment)
        }

        override fun setCustomAnimations(
            @AnimatorRes @AnimRes enter: Int,
            @AnimatorRes @AnimRes exit: Int,
            @AnimatorRes @AnimRes popEnter: Int,
            @AnimatorRes @AnimRes popExit: Int
        ) {
            transaction.setCustomAnimations(enter, exit, popEnter, popExit)
        }

        /**
         * Only sets the flag; the commit itself happens in startSafeTransaction.
         */
        override fun commitAllowingStateLoss() {
            allowStateLoss = true
        }

        override fun allowReordering() {
            transaction.setReorderingAllowed(true)
        }

        override fun toString(): String {
            return "retryTimes:${retryTimes}, allowStateLoss:${allowStateLoss}, asyncCommit:${asyncCommit}, hasAddTobackStack:${addedToBackStack}."
        }

        /**
         * Mixes the same fields that equals compares, each step multiplying by 31.
         */
        override fun hashCode(): Int {
            var result = transaction.hashCode()
            result = 31 * result + retryTimes.hashCode()
            result = 31 * result + allowStateLoss.hashCode()
            result = 31 * result + asyncCommit.hashCode()
            result = 31 * result + addedToBackStack.hashCode()
            result = 31 * result + HandleExecutingStrategy.INSTANCE.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SafeTransactionImpl) return false

            if (transaction != other.transaction) return false
            if (retryTimes != other.retryTimes) return false
            if (allowStateLoss != other.allowStateLoss) return false
            if (asyncCommit != other.asyncCommit) return false
            if (addedToBackStack != other.addedToBackStack) return false
            if (HandleExecutingStrategy.INSTANCE != HandleExecutingStrategy.INSTANCE) return false

            return true
        }


    }
}
