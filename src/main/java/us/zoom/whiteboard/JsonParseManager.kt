/*
 * Parses JSON objects on a background HandlerThread, which exists only when mode is 2, by passing
 * each one and the current callback to a JsonParser. Parsing runs under WbLock.pageLock and the
 * callback is swapped under cacheLock. release clears the callback, stops the thread, drops queued
 * messages and empties the parser's caches.
 */
package us.zoom.whiteboard

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import org.json.JSONObject

class JsonParseManager(val mode: Int) {
  @JvmField
  var callback: OwnerRef? = null
  var jsonThread: HandlerThread? = null
  var handler: JsonMessageHandler? = null
  var parser: JsonParser? = null

  inner class JsonMessageHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
      // Only messages with what equal to 1 are parsed, and their obj must then be a JSONObject or
      // the cast throws.
      if (msg.what != 1) return
      WbLock.flush()
      synchronized(WbLock.pageLock) {
        parser?.parse(msg.obj as JSONObject, callback)
      }
    }
  }

  /**
   * In any other mode no thread, handler or parser is created, so release only clears the
   * callback.
   */
  init {
    if (mode == 2) {
      parser = JsonParser()
      val thread = HandlerThread("MeetingWebJsonParseManager")
      jsonThread = thread
      thread.start()
      val looper = thread.looper
      handler = JsonMessageHandler(looper)
    }
  }

  fun setCallback(callback: OwnerRef?) {
    WbLock.reset()
    synchronized(WbLock.cacheLock) {
      this.callback = callback
    }
  }

  fun release() {
    setCallback(null)
    if (mode == 2) {
      jsonThread?.quitSafely()
      jsonThread = null
      WbLock.release()
      synchronized(WbLock.stateLock) {
        handler?.removeCallbacksAndMessages(null)
        handler = null
      }
      WbLock.flush()
      synchronized(WbLock.pageLock) {
        parser?.let {
          it.callback = null
          it.result = null
          it.imageCache.clearMemory()
          it.iconCache.clearMemory()
        }
        parser = null
      }
    }
  }
}
