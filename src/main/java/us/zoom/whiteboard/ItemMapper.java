package us.zoom.whiteboard;

import androidx.annotation.NonNull;

/**
 * Every request must map to a non-null response.
 */
public interface ItemMapper {

	/**
	 * Maps a {@link RealInterceptorChain} to a {@link JsResponse}.
	 *
	 * @param request The request to map.
	 * @return A mapped instance of {@link JsResponse}.
	 */
	@NonNull
	JsResponse convert(@NonNull RealInterceptorChain request);
}
