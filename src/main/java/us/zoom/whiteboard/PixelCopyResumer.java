package us.zoom.whiteboard;

import android.view.PixelCopy;

import kotlin.coroutines.SafeContinuation;

/**
 * A helper class to resume a suspended continuation when a pixel copy operation
 * is finished.
 */
public final class PixelCopyResumer implements PixelCopy.OnPixelCopyFinishedListener {

	public final SafeContinuation continuation;

	public PixelCopyResumer(SafeContinuation continuation) {
		this.continuation = continuation;
	}

	/**
	 * Forwards the PixelCopy result code. This must fire at most once, because a continuation can
	 * be resumed only once.
	 */
	@Override
	public void onPixelCopyFinished(int result) {
		continuation.resumeWith(result);
	}
}
