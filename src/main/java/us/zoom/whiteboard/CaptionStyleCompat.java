/*
 * Builds caption colors, edge type and typeface, either from a shared default or by laying a
 * platform CaptioningManager.CaptionStyle over that default. fromCaptionStyle takes each field the
 * user set and falls back to the cached default for the rest. The default fixed by the first
 * getDefault call therefore shapes every later conversion.
 */
package us.zoom.whiteboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CaptionStyleCompat {

	/**
	 * Set once by the first getDefault call and never replaced, so context and color arguments
	 * passed to any later call are ignored.
	 */
	public static CaptionStyleCompat cached;

	@NonNull
	public static CaptionStyleCompat getDefault(@Nullable Context context,
			@ColorRes int backgroundColor) {
		if (cached == null) {
			int color = Color.BLACK;
			// When getDefault is first reached with no context, as happens from fromCaptionStyle,
			// the default background stays black for the rest of the process.
			if (context != null) {
				color = context.getResources().getColor(backgroundColor);
			}
			cached = new CaptionStyleCompat(Color.WHITE, color,
					Color.TRANSPARENT, CaptioningManager.CaptionStyle.EDGE_TYPE_NONE, Color.WHITE, null);
		}
		return cached;
	}

	@NonNull
	public static CaptionStyleCompat fromCaptionStyle(@NonNull CaptioningManager.CaptionStyle style,
			@ColorRes int backgroundColor) {
		CaptionStyleCompat defaults = getDefault(null, backgroundColor);
		return new CaptionStyleCompat(
				style.hasForegroundColor() ? style.foregroundColor :
						defaults.foregroundColor,
				style.hasBackgroundColor() ? style.backgroundColor :
						defaults.backgroundColor,
				style.hasWindowColor() ? style.windowColor : defaults.windowColor,
				style.hasEdgeType() ? style.edgeType : defaults.edgeType,
				style.hasEdgeColor() ? style.edgeColor : defaults.edgeColor,
				style.getTypeface());
	}

	public final int foregroundColor;
	public final int backgroundColor;
	public final int windowColor;
	public final int edgeType;
	public final int edgeColor;
	@Nullable
	public final Typeface typeface;

	public CaptionStyleCompat(int foregroundColor, int backgroundColor, int windowColor,
			int edgeType,
			int edgeColor, @Nullable Typeface typeface) {
		this.foregroundColor = foregroundColor;
		this.backgroundColor = backgroundColor;
		this.windowColor = windowColor;
		this.edgeType = edgeType;
		this.edgeColor = edgeColor;
		this.typeface = typeface;
	}
}
