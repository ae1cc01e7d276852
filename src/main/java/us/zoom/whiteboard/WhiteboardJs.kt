/*
 * Builds the script text that joins the page to the native whiteboard host.
 */
package us.zoom.whiteboard

object WhiteboardJs {
    @JvmStatic
    fun buildCallbackScript(jsMessage: String): String {
        // jsMessage is inserted as raw script, so it must be a valid JS expression; e.g. {"a":1}
        // gives window.callbackFunc({"a":1}).
        return String.format("window.callbackFunc(%s)", jsMessage)
    }

    /**
     * Defines window.whiteboardHost on top of the page object WhiteboardHostInterface: getVersion
     * parses its reply as JSON, and setListener stores the function as window.callbackFunc, the
     * target that buildCallbackScript output calls.
     */
    fun getHostInterfaceScript(): String {
        val jsName = "WhiteboardHostInterface"
        return """
            window.whiteboardHost = {
                getVersion: function() {
                    var version = ${jsName}.getVersion();
                    return JSON.parse(version);
                },        
            
                send: function(message) {
                    ${jsName}.send(message);
                },
            
                setListener: function(callbackFunc) {
                    window.callbackFunc = callbackFunc;
                    ${jsName}.setListener(callbackFunc.toString());
                }
            }
        """
    }
}
