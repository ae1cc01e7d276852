package us.zoom.whiteboard;

import androidx.annotation.NonNull;

public interface RequestInterceptor {

    /**
     * Handles the given request and returns its response.
     *
     * @param request The request to handle. Must not be null.
     * @return The response for the request. Must not be null.
     */
    @NonNull
    JsResponse intercept(@NonNull ChainRequest request);
}
