/*
 * Bridges JSON messages and share requests from a web view to Android. The two preprocess methods
 * parse a message's params object and, when the needed fields are present, start ShareFileToCache
 * or SaveImageToAlbum on a new IO coroutine and return true at once, so true means the work was
 * scheduled, not finished. The can* methods only resolve a probe intent against the package
 * manager, without starting it. The share* methods build an intent, add FLAG_ACTIVITY_NEW_TASK and
 * start it. Every public method catches exceptions thrown on the calling thread, logs them and
 * returns false.
 */
package us.zoom.whiteboard

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html

import androidx.annotation.WorkerThread

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import us.zoom.video_sdk.Logger

/**
 * Web分享工具类
 */
object WebViewShareHelper {

    private const val LOG_TAG = "UnifyWebViewShareUtil"

    /**
     * Accepts only messages whose params.type is open_via_other_app and whose contentType and
     * content are non-empty; optString yields an empty string for a missing key, so absent fields
     * fail the check. Malformed JSON throws inside the try and yields false. Example:
     * {"params":{"type":"open_via_other_app","contentType":"text/plain","content":"x"}} returns
     * true.
     */
    @JvmStatic
    @WorkerThread
    fun preprocessShareContent(webViewId: String, jsonMsg: String): Boolean {
        try {
            // 解析JSON
            val jsonObject = JSONObject(jsonMsg)
            val params = jsonObject.optJSONObject("params")
            if (params == null) {
                Logger.w(LOG_TAG, "preprocessShareContentFunction: failed to get the params")
                return false
            }
            val shareType = params.optString("type")
            val contentType = params.optString("contentType")
            val content = params.optString("content")
            if ("open_via_other_app" == shareType &&
                !contentType.isNullOrEmpty() && !content.isNullOrEmpty()
            ) {
                // Each call builds a fresh scope that nothing cancels, so the job outlives the
                // caller, and exceptions it throws later are not caught by the surrounding try.
                CoroutineScope(Dispatchers.IO).launch {
                    ShareFileToCache(jsonMsg, contentType, content, webViewId).run()
                }
                return true
            }
        } catch (e: Exception) {
            Logger.w(LOG_TAG, "preprocessJavascriptMessage error: $e")
        }
        return false
    }

    /**
     * Unlike preprocessShareContent, no type is checked: any message whose params carry non-empty
     * contentType and content is accepted.
     */
    @JvmStatic
    @WorkerThread
    fun preprocessSaveImage(webViewId: String, jsonMsg: String): Boolean {
        try {
            // 解析JSON
            val jsonObject = JSONObject(jsonMsg)
            val params = jsonObject.optJSONObject("params")
            if (params == null) {
                Logger.w(LOG_TAG, "preprocessSaveImageToAlbumFunction: failed to get the params")
                return false
            }
            val contentType = params.optString("contentType")
            val content = params.optString("content")
            if (!contentType.isNullOrEmpty() && !content.isNullOrEmpty()) {
                CoroutineScope(Dispatchers.IO).launch {
                    // SaveImageToAlbum takes content before contentType, while ShareFileToCache
                    // takes jsonMsg first; keep these argument orders when changing either call.
                    SaveImageToAlbum(content, contentType, jsonMsg, webViewId).run()
                }
                return true
            }
        } catch (e: Exception) {
            Logger.w(LOG_TAG, "preprocessSaveImageToAlbumFunction error: $e")
        }
        return false
    }

    /**
     * True only when READ_PHONE_STATE is granted, a TelephonyManager exists, the SIM state is
     * SIM_STATE_READY and some activity resolves an smsto intent; the intent is only resolved,
     * never started.
     */
    @JvmStatic
    @SuppressLint("QueryPermissionsNeeded")
    fun canSendSms(context: Context): Boolean {
        try {
            val hasPermission = context.checkSelfPermission(
                android.Manifest.permission.READ_PHONE_STATE
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
            val telephonyManager = context.getSystemService(
                android.content.Context.TELEPHONY_SERVICE
            ) as? android.telephony.TelephonyManager
            if (telephonyManager == null || !hasPermission) {
                return false
            }
            if (telephonyManager.simState != android.telephony.TelephonyManager.SIM_STATE_READY) {
                return false
            }
            val pm = context.packageManager
            return pm?.let {
                val smsIntent = android.content.Intent(
                    android.content.Intent.ACTION_SENDTO,
                    android.net.Uri.parse("smsto:" + "123456")
                )
                smsIntent.resolveActivity(it) != null
            } ?: false
        } catch (e: Exception) {
            Logger.e(LOG_TAG, "canSendSms error: $e")
            return false
        }
    }

    /**
     * Same checks as canSendSms, but the probe is an ACTION_DIAL tel intent.
     */
    @JvmStatic
    @SuppressLint("QueryPermissionsNeeded")
    fun canMakeCall(context: Context): Boolean {
        try {
            val hasPermission = context.checkSelfPermission(
                android.Manifest.permission.READ_PHONE_STATE
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
            val telephonyManager = context.getSystemService(
                android.content.Context.TELEPHONY_SERVICE
            ) as? android.telephony.TelephonyManager
            if (telephonyManager == null || !hasPermission) {
                return false
            }
            if (telephonyManager.simState != android.telephony.TelephonyManager.SIM_STATE_READY) {
                return false
            }
            val pm = context.packageManager
            return pm?.let {
                val dialIntent = android.content.Intent(
                    android.content.Intent.ACTION_DIAL,
                    android.net.Uri.parse("tel:" + "123456")
                )
                dialIntent.resolveActivity(it) != null
            } ?: false
        } catch (e: Exception) {
            Logger.e(LOG_TAG, "canMakeCall error: $e")
            return false
        }
    }

    /**
     * Unlike the SMS and call checks, no permission or SIM state is required; only a mailto
     * ACTION_SENDTO handler must exist.
     */
    @JvmStatic
    @SuppressLint("QueryPermissionsNeeded")
    fun canSendEmail(context: Context): Boolean {
        try {
            val pm = context.packageManager
            return pm?.let {
                val emailIntent = android.content.Intent(
                    android.content.Intent.ACTION_SENDTO,
                    android.net.Uri.parse("mailto:" + "test@example.com")
                )
                emailIntent.resolveActivity(it) != null
            } ?: false
        } catch (e: Exception) {
            Logger.e(LOG_TAG, "canSendEmail error: $e")
            return false
        }
    }

    /**
     * Succeeds when any activity accepts ACTION_SEND with text/plain, with no permission or
     * telephony checks.
     */
    @JvmStatic
    @SuppressLint("QueryPermissionsNeeded")
    fun canShareText(context: Context): Boolean {
        try {
            val pm = context.packageManager
            return pm?.let {
                val shareIntent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(android.content.Intent.EXTRA_TEXT, "test")
                }
                shareIntent.resolveActivity(it) != null
            } ?: false
        } catch (e: Exception) {
            Logger.e(LOG_TAG, "canSendEmail error: $e")
            return false
        }
    }

    @JvmStatic
    fun shareSms(context: Context, content: String, recipients: List<String>): Boolean {
        try {
            // With no recipients, the bare sms: URI opens the messaging app without an address;
            // otherwise recipients are comma-joined, so ["111","222"] gives smsto:111,222.
            val uri = if (recipients.isEmpty()) {
                // 如果没有收件人，打开短信界面
                android.net.Uri.parse("sms:")
            } else {
                // 如果有收件人，设置收件人
                android.net.Uri.parse("smsto:" + recipients.joinToString(","))
            }
            val intent = android.content.Intent(android.content.Intent.ACTION_SENDTO, uri).apply {
                // The body goes in the sms_body extra rather than EXTRA_TEXT.
                putExtra("sms_body", content)
            }
            // FLAG_ACTIVITY_NEW_TASK lets the call work when context is not an Activity; if no app
            // handles the intent, startActivity throws and the method returns false.
            context.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            Logger.w(LOG_TAG, "shareSms error: $e")
            return false
        }
        return true
    }

    @JvmStatic
    fun sharePhoneCall(context: Context, recipients: List<String>): Boolean {
        try {
            // An empty list returns false without starting anything; with several numbers, only
            // the first is dialed.
            if (recipients.isEmpty()) {
                return false
            }
            // TODO 暂时只处理一个号码
            val uri = android.net.Uri.parse("tel:${recipients[0]}")
            // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
            // no call permission is needed.
            val intent = android.content.Intent(android.content.Intent.ACTION_DIAL, uri)
            context.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
            return true
        } catch (e: Exception) {
            Logger.w(LOG_TAG, "sharePhoneCall error: $e")
            return false
        }
    }

    @JvmStatic
    fun shareEmail(context: Context, content: String, contentType: String,
                   subject: String, recipients: List<String>): Boolean {
        // The mailto: URI carries no address; recipients go in EXTRA_EMAIL as an array and the
        // subject in EXTRA_SUBJECT.
        try {
            // 创建Intent
            val intent = android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:"))
            // 设置收件人和邮件主题
            intent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients.toTypedArray())
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject)
            // The match is exact and case-sensitive. For text/html, both the HTML and a plain-text
            // conversion from Html.fromHtml are attached, so a client that reads only EXTRA_TEXT
            // still gets readable text; any other contentType is sent as is.
            if ("text/html" == contentType) {
                intent.putExtra(android.content.Intent.EXTRA_HTML_TEXT, content)
                intent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(content).toString())
            } else {
                intent.putExtra(android.content.Intent.EXTRA_TEXT, content)
            }
            // 启动邮件客户端
            context.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
            return true
        } catch (e: Exception) {
            Logger.w(LOG_TAG, "shareEmail error: $e")
            return false
        }
    }

    @JvmStatic
    @SuppressLint("QueryPermissionsNeeded")
    fun shareViaAppChooserUri(context: Context, uri: android.net.Uri, mimeType: String): Boolean {
        try {
            // Opens the URI for viewing rather than sending; setDataAndType sets both fields, and
            // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the URI.
            val shareIntent = android.content.Intent(android.content.Intent.ACTION_VIEW).apply {
                type = mimeType
                setDataAndType(uri, mimeType)
                addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val chooser = android.content.Intent.createChooser(shareIntent, null)
            // The chooser intent itself is resolved, not shareIntent; when nothing resolves, the
            // method returns false without starting anything.
            val ableShare = chooser?.resolveActivity(context.packageManager) != null
            if (ableShare) {
                context.startActivity(chooser.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
                return true
            } else {
                return false
            }
        } catch (e: Exception) {
            Logger.w(LOG_TAG, "shareViaOtherApp error: $e")
            return false
        }
    }

    @JvmStatic
    @SuppressLint("QueryPermissionsNeeded")
    fun shareViaAppChooser(context: Context, content: String, mimeType: String): Boolean {
        try {
            // Sends content as EXTRA_TEXT under the caller's mimeType, so even a non-text mimeType
            // carries the text only in that extra.
            val shareIntent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                type = mimeType
                putExtra(android.content.Intent.EXTRA_TEXT, content)
            }
            val chooser = android.content.Intent.createChooser(shareIntent, null)
            val ableShare = chooser?.resolveActivity(context.packageManager) != null
            if (ableShare) {
                context.startActivity(chooser.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
                return true
            } else {
                return false
            }
        } catch (e: Exception) {
            Logger.w(LOG_TAG, "shareViaOtherApp error: $e")
            return false
        }
    }
}
