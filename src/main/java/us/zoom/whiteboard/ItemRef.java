package us.zoom.whiteboard;

import androidx.annotation.NonNull;

/**
 * Represents an item reference.
 */
public final class ItemRef {

	/**
	 * An immutable key and target pair; neither part is null.
	 */
	@NonNull
	public final String key;
	@NonNull
	public final ItemTarget value;

	public ItemRef(@NonNull String key, @NonNull ItemTarget value) {
		this.key = key;
		this.value = value;
	}
}
