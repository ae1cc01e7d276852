/*
 * Holds where a file lives, given as scope, directory and name, plus mutable details whose tag
 * starts out as the file name.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * Represents a file specification.
 */
public final class FileSpec {

	@NonNull
	public final String scope;
	@NonNull
	public final String directory;
	@NonNull
	public final String fileName;
	@NonNull
	public final Details details;

	public FileSpec(@NonNull String scope, @NonNull String directory,
			@NonNull String fileName) {
		this.scope = scope;
		// Strip a trailing separator from the directory.
		if (directory.endsWith(File.separator)) {
			int index = directory.lastIndexOf(File.separator);
			if (index == -1) {
				this.directory = directory;
			} else {
				this.directory = directory.substring(0, index);
			}
		} else {
			this.directory = directory;
		}
		this.fileName = fileName;
		details = new Details();
		details.tag = fileName;
	}

	public static final class Details {

		@Nullable
		public String source;
		@Nullable
		public String label;
		@Nullable
		public String tag;
	}
}
