/*
 * Runs a request through an ordered list of interceptors. Each proceed call builds the next chain
 * at index + 1 carrying the given request, and hands it to the interceptor at the current index,
 * which may call proceed again. For example, with two interceptors, index 0 reaches interceptor 0,
 * then index 1 reaches interceptor 1. A proceed at index 2 logs an error and returns an empty
 * response with initialCount 0.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import us.zoom.video_sdk.Logger;

public final class RealInterceptorChain {

    @NonNull
    public final ArrayList interceptors;

    public final int index;

    @NonNull
    public final ChainRequest request;

    public RealInterceptorChain(@NonNull ArrayList interceptors, int index, @NonNull ChainRequest request) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }

    @NonNull
    public final JsResponse proceed(@NonNull ChainRequest request) {
        if (this.index >= this.interceptors.size()) {
            Logger.error("ZmRealInterceptorChain", "index out of bound", new Object[0]);
            JsResponse.JsResponseBuilder builder = new JsResponse.JsResponseBuilder();
            builder.initialCount = 0;
            return new JsResponse(builder);
        }
        RealInterceptorChain next = new RealInterceptorChain(this.interceptors, this.index + 1, request);
        return ((ItemMapper) this.interceptors.get(this.index)).convert(next);
    }
}
