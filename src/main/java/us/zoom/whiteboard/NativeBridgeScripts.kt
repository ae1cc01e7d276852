/*
 * Inserts the given string as the argument of a zoomSdk.native2js call exactly as it is, with no
 * quoting or escaping.
 */
package us.zoom.whiteboard

public object NativeBridgeScripts {

    @JvmStatic
    fun toNativeCallScript(str: String): String {
        return String.format("zoomSdk.native2js(%s)", str)
    }
}
