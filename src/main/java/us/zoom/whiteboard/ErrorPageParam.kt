package us.zoom.whiteboard

/**
 * @param title Displays error page title
 * @param errorInfo Displays error page message
 * @param errorCode Error Code
 * @param errorCodeMsg Error information corresponding to the error code
 * @param showCloseButton Whether to display the close button
 */
data class ErrorPageParam(
    val title: String?,
    val errorInfo: String?,
    val errorCode: Int?,
    val errorCodeMsg: String?,
    val showCloseButton: Boolean
) {
    /**
     * Labelled UnifyWebViewErrorPageParam for logs; absent nullable fields print as null, while
     * showCloseButton always has a value.
     */
    override fun toString(): String =
        "UnifyWebViewErrorPageParam(title=$title, errorInfo=$errorInfo, errorCode=$errorCode, errorCodeMsg=$errorCodeMsg, showCloseButton=$showCloseButton)"
}
