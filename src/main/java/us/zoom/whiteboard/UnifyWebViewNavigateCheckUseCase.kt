/*
 * Decides whether a URL's host passes a domain policy that acts as either an allow list or a deny
 * list. The policy starts as EMPTY and can be replaced by callers.
 */
package us.zoom.whiteboard

import android.net.Uri
import androidx.annotation.WorkerThread
import us.zoom.video_sdk.Logger

class UnifyWebViewNavigateCheckUseCase(
    controller: UnifyWebViewController,
) : NavigateCheck {
    var policy: WebResourceAllowDomains = WebResourceAllowDomains.EMPTY

    private val isDomainCheckDisabled: Boolean = false

    init {
        Logger.info(
            "UnifyWebViewNavigateCheckUseCase",
            "UnifyWebViewNavigateCheckUseCase init isDomainCheckDisabled=$isDomainCheckDisabled"
        )
    }

    override fun onReset() {
    }

    @WorkerThread
    fun isUrlAllowed(url: Uri): Boolean {
        if (isDomainCheckDisabled == true) {
            return true
        }

        // An allow list containing "*", or an empty deny list, lets every URL through.
        if (policy.let { if (it.isAllowDomains) it.domains.contains("*") else it.domains.isEmpty() }) {
            return true
        }

        val host = url.normalizeScheme()?.host ?: ""

        // "*.domain" matches the domain itself and its subdomains
        val matched =
            policy.domains.any { domain ->
                if (domain.startsWith("*.")) {
                    val baseDomain = domain.replace("*.", "")
                    host.equals(baseDomain, true) || host.endsWith(".$baseDomain", true)
                } else domain.equals(host, true)
            }

        // An allow list admits only matching hosts, and a deny list admits every host that does
        // not match.
        return when (policy.isAllowDomains) {
            true -> matched
            false -> !matched
        }
    }
}
