/*
 * Writes a uid cookie into the WebView cookie manager and flushes it to storage. It does nothing
 * when aUid is null, and an empty rUid becomes a fixed constant.
 */
package analytics2

import android.net.Uri
import android.webkit.CookieManager

internal class UidCookieManager(
) {

    companion object : EmptyBase()

    fun setUidCookie(aUid: String?, rUid: String?) {
        if (aUid == null) return
        val adrrId = if (rUid.isNullOrEmpty()) "00000000-0000-0000-0000-000000000000" else rUid
        /**
         * Encoding keeps the inner ";" and "=" inside a single cookie value.
         */
        val uid = Uri.encode("rat_uid=%s;a_uid=%s".format(aUid, adrrId))
        cookieManager.setCookie(".vendor.example", "ra_uid=$uid")
        cookieManager.flush()
    }

    private val cookieManager: CookieManager = CookieManager.getInstance()
}
