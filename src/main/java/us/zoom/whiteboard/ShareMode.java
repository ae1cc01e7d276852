/*
 * Models four sharing states as singleton classes under one interface, compared by type. Each
 * class returns a fixed name from toString and a constant hash code. Its equals accepts any
 * instance of the same class, so separately constructed copies still equal INSTANCE.
 */
package us.zoom.whiteboard;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ShareMode {

	@StabilityInferred(parameters = 1)
	public static final class ScreenShareModeState implements ShareMode {

		@NotNull
		public static final ScreenShareModeState INSTANCE = new ScreenShareModeState();

		@Override
		@NotNull
		public String toString() {
			return "ScreenShareMode";
		}

		@Override
		public int hashCode() {
			// A constant hash keeps hashCode consistent with equals, since all instances of this
			// class are equal.
			return -1934366544;
		}

		@Override
		public boolean equals(@Nullable Object obj) {
			if (this == obj) {
				return true;
			}
			// Any other ShareMode state, or null, is never equal, because instanceof is false for
			// null.
			if (!(obj instanceof ScreenShareModeState)) {
				return false;
			}
			return true;
		}
	}

	@StabilityInferred(parameters = 1)
	public static final class SecureModeState implements ShareMode {
		@NotNull
		public static final SecureModeState INSTANCE = new SecureModeState();

		@Override
		@NotNull
		public String toString() {
			return "SecureMode";
		}

		@Override
		public int hashCode() {
			return 1861583840;
		}

		@Override
		public boolean equals(@Nullable Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof SecureModeState)) {
				return false;
			}
			return true;
		}
	}

	@StabilityInferred(parameters = 1)
	public static final class UnrestrictedModeState implements ShareMode {
		@NotNull
		public static final UnrestrictedModeState INSTANCE = new UnrestrictedModeState();

		@Override
		@NotNull
		public String toString() {
			return "UnrestrictedMode";
		}

		@Override
		public int hashCode() {
			return -161842915;
		}

		@Override
		public boolean equals(@Nullable Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof UnrestrictedModeState)) {
				return false;
			}
			return true;
		}
	}

	@StabilityInferred(parameters = 1)
	public static final class NotReadyState implements ShareMode {
		@NotNull
		public static final NotReadyState INSTANCE = new NotReadyState();

		@Override
		@NotNull
		public String toString() {
			return "NotReady";
		}

		@Override
		public int hashCode() {
			return -1023317450;
		}

		@Override
		public boolean equals(@Nullable Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof NotReadyState)) {
				return false;
			}
			return true;
		}
	}
}
