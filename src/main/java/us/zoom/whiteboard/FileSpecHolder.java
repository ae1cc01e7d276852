/*
 * Wraps a single FileSpec so it can be passed around as one object.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;

public final class FileSpecHolder {

	@NonNull
	public final FileSpec spec;

	public FileSpecHolder(@NonNull FileSpec spec) {
		this.spec = spec;
	}
}
