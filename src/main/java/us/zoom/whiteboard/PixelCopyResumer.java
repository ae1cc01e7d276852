package us.zoom.whiteboard;

import android.view.PixelCopy;

import kotlin.coroutines.Continuation;

/**
 * A helper class to resume a suspended continuation when a pixel copy operation
 * is finished.
 */
public final class PixelCopyResumer implements PixelCopy.OnPixelCopyFinishedListener {

	public final Continuation<Integer> continuation;

	public PixelCopyResumer(Continuation<Integer> continuation) {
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
