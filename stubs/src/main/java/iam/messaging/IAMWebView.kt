// Stand-in for the KARTE in-app messaging SDK's web view and its holder (the SDK is not served on
// Maven Central): the page that shows the campaigns, its queued events, and whether it is visible
// and ready; a link tapped in it goes to the app's delegate, and the SDK opens it unless the delegate
// did. Called members only.
package iam.messaging

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class IAMWebView(context: Context) : WebView(context) {
    internal val eventQueue: MutableList<InAppEvent> = mutableListOf()
    private var ready = false

    init {
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                ready = true
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                if (yb.e_2.f?.e?.shouldOpenURL(uri) != false) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                return true
            }
        }
    }

    /** Shown once its page has loaded, unless hidden. */
    fun getVisible(): Boolean = ready && visibility == VISIBLE

    fun isReady(): Boolean = ready
}

/** Keeps the one web view that the overlays of all activities share. */
class WebViewHolder(private val context: Context, private val manager: Application.ActivityLifecycleCallbacks) {
    var webView: IAMWebView? = null

    fun initWebView(url: String?) {
        webView = IAMWebView(context.applicationContext).also { view -> url?.let(view::loadUrl) }
    }
}

/** Orders the panel windows that the overlays are attached as. */
class PanelWindowManager
