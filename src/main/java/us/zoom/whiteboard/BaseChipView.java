/*
 * Abstract View subclass that captures its text attribute once, at construction, and exposes it
 * together with the plain view id through final getters that subclasses cannot override.
 */
package us.zoom.whiteboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public abstract class BaseChipView extends View {
    @Nullable
    private final CharSequence text;

    public BaseChipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A chip node only carries its android:id and android:text for the chip layout to read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        // Null when the layout gives no android:text.
        text = a.getText(0);
        // The TypedArray must be recycled after reading, as the framework requires, so its storage
        // can be reused.
        a.recycle();
    }

    public final int getChipId() {
        return getId();
    }

    @Nullable
    public final CharSequence getText() {
        return text;
    }
}
