/*
 * Wraps a BaseWebViewModule for the parser callback and JS bridge.
 */
package us.zoom.whiteboard

class OwnerRef(@JvmField val owner: BaseWebViewModule<*>)
