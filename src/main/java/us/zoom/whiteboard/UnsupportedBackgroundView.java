/*
 * An abstract ViewGroup base whose setBackgroundResource always throws. Subclasses still have to
 * implement the abstract onLayout of ViewGroup.
 */
package us.zoom.whiteboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public abstract class UnsupportedBackgroundView extends ViewGroup {

	public UnsupportedBackgroundView(@NonNull Context context) {
		super(context);
	}

	public UnsupportedBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * throw null raises a NullPointerException at the caller, whatever resource id is passed.
	 */
	@Override
	public void setBackgroundResource(int resid) {
		// Background resources are not supported.
		throw null;
	}
}
