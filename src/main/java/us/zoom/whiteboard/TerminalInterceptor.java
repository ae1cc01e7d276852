/*
 * Ends an interceptor chain by passing the chain's request straight to the wrapped
 * RequestInterceptor and returning its response, without calling further along the chain.
 */
package us.zoom.whiteboard;

import androidx.annotation.NonNull;

// 拦截器链条上的终结拦截器
public final class TerminalInterceptor implements ItemMapper {
    @NonNull
    public final RequestInterceptor handler;

    public TerminalInterceptor(@NonNull RequestInterceptor handler) {
        this.handler = handler;
    }

    @NonNull
    @Override
    public final JsResponse convert(@NonNull RealInterceptorChain chain) {
        return handler.intercept(chain.request);
    }
}
