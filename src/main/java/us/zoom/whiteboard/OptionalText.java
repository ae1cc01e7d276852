/*
 * Supplies four optional strings, each null by default, so implementers override only the ones
 * they provide.
 */
package us.zoom.whiteboard;

import org.jetbrains.annotations.Nullable;

/**
 * An optional text interface.
 */
public interface OptionalText {

	@Nullable
	default String getTitle() {
		return null;
	}

	@Nullable
	default String getSubtitle() {
		return null;
	}

	@Nullable
	default String getDetail() {
		return null;
	}

	@Nullable
	default String getTag() {
		return null;
	}
}
