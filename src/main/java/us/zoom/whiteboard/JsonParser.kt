package us.zoom.whiteboard

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import org.json.JSONObject

/**
 * Parses the page's SendCanvasAsJPEG message on the parse thread: decodes the base64 JPEG in
 * "data" and hands its pixels, with the message less the image, to native through the owner
 * module. Decoding reuses bitmaps from imageCache and temp buffers from iconCache.
 */
class JsonParser {
    var callback: OwnerRef? = null
    var result: Bitmap? = null
    val imageCache = LruBitmapPool(8L * 1024 * 1024)
    val iconCache = LruArrayPool()

    fun parse(root: JSONObject, owner: OwnerRef?) {
        callback = owner
        val data = root.optString("data")
        val start = data.indexOf("base64,")
        val bytes = Base64.decode(if (start < 0) data else data.substring(start + 7), Base64.DEFAULT)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return
        val temp = iconCache.get(16 * 1024, ByteArray::class.java)
        val options = BitmapFactory.Options().apply {
            inMutable = true
            inTempStorage = temp
            inBitmap = imageCache.getDirty(bounds.outWidth, bounds.outHeight, Bitmap.Config.ARGB_8888)
        }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        iconCache.put(temp)
        bitmap ?: return
        result = bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val header = JSONObject(root.toString()).apply {
            remove("data")
            put("width", bitmap.width)
            put("height", bitmap.height)
        }.toString()
        imageCache.put(bitmap)
        result = null
        val module = owner?.owner ?: return
        module.mHandler.post { module.callToJniOnBinaryData(header, pixels) }
    }
}
