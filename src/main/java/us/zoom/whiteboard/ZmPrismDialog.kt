/*
 * Dialog that hands its title and content to a PrismDialogController built from the dialog's
 * context and window, and copies the host window's fullscreen flag when constructed. The title is
 * stored on the controller and written into its titleView when one exists; content is set up in
 * onCreate after the superclass call. DialogInsets reads four background insets from the
 * ZMPrismDialog styleable, defaulting to 24dp horizontally and 80dp vertically, and maps start and
 * end to right and left for right-to-left layouts.
 */
package us.zoom.whiteboard

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import com.belrozo.whiteboard.R

internal class ZmPrismDialog(context: Context) : AppCompatDialog(context, 0), DialogInterface {
    @JvmField
    val helper = PrismDialogController(this.context, this, window!!)

    /**
     * Only FLAG_FULLSCREEN is copied; when findWindow returns null or the flag is clear, the
     * dialog keeps its own window flags.
     */
    init {
        // Make the dialog fullscreen when the host window is fullscreen.
        val dialogWindow = window
        if (dialogWindow != null) {
            val hostWindow = this.context.findWindow()
            if (hostWindow != null &&
                (hostWindow.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0
            ) {
                dialogWindow.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                )
            }
        }
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        helper.title = title
        // When titleView is null, only the stored title changes.
        helper.titleView?.text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        helper.setupContent()
    }

    /**
     * Calling dismiss on a dialog that is not showing does nothing.
     */
    override fun dismiss() {
        if (isShowing) {
            super.dismiss()
        }
    }

    object DialogInsets {
        @JvmStatic
        fun resolveBackgroundInsets(context: Context, @AttrRes attrRes: Int, @StyleRes style: Int): Rect {
            // Dp to pixels, rounded: at density 2.625, 24 * 2.625 + 0.5 = 63.5 gives 63, and 80 *
            // 2.625 + 0.5 = 210.5 gives 210.
            val defaultHorizontal = (context.resources.displayMetrics.density * 24f + 0.5).toInt()
            val defaultVertical = (context.resources.displayMetrics.density * 80f + 0.5).toInt()

            var a = context.obtainStyledAttributes(
                null,
                R.styleable.ZMPrismDialog,
                attrRes,
                style,
            )
            val top = a.getDimensionPixelSize(
                R.styleable.ZMPrismDialog_prismBackgroundInsetTop,
                defaultVertical,
            )
            val start = a.getDimensionPixelSize(
                R.styleable.ZMPrismDialog_prismBackgroundInsetStart,
                defaultHorizontal,
            )
            val end = a.getDimensionPixelSize(
                R.styleable.ZMPrismDialog_prismBackgroundInsetEnd,
                defaultHorizontal,
            )
            val bottom = a.getDimensionPixelSize(
                R.styleable.ZMPrismDialog_prismBackgroundInsetBottom,
                defaultVertical,
            )
            a.recycle()

            // Right-to-left swaps sides: start 10 and end 20 give Rect(20, top, 10, bottom),
            // putting start on the right.
            return if (context.resources.configuration.layoutDirection ==
                android.util.LayoutDirection.RTL
            ) {
                Rect(end, top, start, bottom)
            } else {
                Rect(start, top, end, bottom)
            }
        }
    }

    companion object {
        @JvmField
        public var instanceCount = 0
    }
}
