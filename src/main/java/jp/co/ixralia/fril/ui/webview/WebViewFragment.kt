/*
 * Hosts one WebView in a fragment and passes its page-start, progress, title, close and
 * file-chooser events to the host activity through WebViewCallbacks, with an optional JavaScript
 * bridge. Values read lazily from the fragment arguments choose the first URL, whether auth
 * headers are forced, which options menu appears and whether the page reloads on resume. Every
 * URL, whether the first load or an in-page navigation, is first offered to the interceptor chain.
 * Only URLs the chain does not consume are loaded, with auth headers added for allowed hosts.
 * After the host accepts a file chooser, it must call onFileChosen or clearFilePathCallback, so
 * that the pending callback is answered once and then released.
 */
package jp.co.ixralia.fril.ui.webview

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import analytics.Analytics
import analytics.GoogleAnalyticsTracker
import analytics.KarteTracker
import analytics.MarginSalesCommissionHistoryClickEvent
import tracking.WebViewAnalytics
import app.deeplink.UriRouter
import app.deeplink.handler.EnvUriHandler
import app.deeplink.handler.PayAppLauncher
import app.host.config.ServerEnvHeaderProvider
import app.intercept.UriInterceptor
import app.webview.di.ApplyAuthTokenArg
import app.webview.di.InjectableFragment
import app.webview.di.InitialUrlArg
import app.webview.di.InterceptorChainFactory
import app.webview.di.ReloadWhenBackArg
import app.webview.di.ShowReloadButtonArg
import app.webview.di.SubUrlArg
import jp.co.ixralia.fril.R
import registration.AuthHeaderProvider
import logging.Logger
import androidx.browser.customtabs.CustomTabsIntent
import user.UserRegistry
import java.util.HashMap
import javax.inject.Inject

class WebViewFragment : InjectableFragment(), UriInterceptor.Closable {

    interface JavascriptInterfaceProvider {
        fun getJavascriptInterface(): Any
    }

    @Inject
    lateinit var serverEnvRepository: ServerEnvHeaderProvider

    @Inject
    lateinit var userRegistry: UserRegistry

    @Inject
    lateinit var ga4Tracker: Analytics

    @Inject
    lateinit var googleAnalyticsTracker: GoogleAnalyticsTracker

    @Inject
    lateinit var karteTracker: KarteTracker

    @Inject
    lateinit var webViewAuthorizationRepository: AuthHeaderProvider

    @Inject
    lateinit var uriRouter: UriRouter

    @Inject
    lateinit var payAppLauncher: PayAppLauncher

    @Inject
    lateinit var envUriHandler: EnvUriHandler

    internal lateinit var webView: WebView
    private lateinit var frilWebChromeClient: FrilWebChromeClient
    /**
     * Set in onAttach only when the host context implements WebViewCallbacks, and nulled in
     * onDetach, so every use goes through a null-safe call.
     */
    private var callbacks: WebViewCallbacks? = null
    private var javascriptInterfaceProvider: JavascriptInterfaceProvider? = null
    /**
     * Built lazily from this fragment on first use. shouldHandleInternally is its only caller
     * here.
     */
    private val urlHandler by lazy(InterceptorChainFactory(this))
    /**
     * Filled from the show-reload-button argument. When true, onCreateOptionsMenu inflates the
     * sales commission menu.
     */
    private val isSalesCommissionUrl by lazy(ShowReloadButtonArg(this))
    private val applyAuthToken by lazy(ApplyAuthTokenArg(this))
    internal val initialUrl by lazy(InitialUrlArg(this))
    private val subUrl by lazy(SubUrlArg(this))
    private val reloadWhenBack by lazy(ReloadWhenBackArg(this))

    /**
     * Called through UriInterceptor.Closable and passed on to the host. It does nothing once the
     * fragment is detached.
     */
    override fun close() {
        callbacks?.onClose()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe casts leave each field null when the host does not implement that interface.
        callbacks = (context as? WebViewCallbacks)
        javascriptInterfaceProvider = (context as? JavascriptInterfaceProvider)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Only the first matching branch runs. With the flag set and a sub URL present, only the
        // sales commission menu appears. An initial URL ending in /v2/sales_commission gets the
        // top menu. Otherwise a non-empty sub URL gets the sub menu, and if none match, no items
        // are added.
        when {
            isSalesCommissionUrl -> inflater.inflate(R.menu.menu_sales_commission, menu)
            initialUrl?.endsWith("/v2/sales_commission") == true -> inflater.inflate(R.menu.menu_margin_sales_commission_top, menu)
            subUrl.isNullOrEmpty().not() -> inflater.inflate(R.menu.menu_margin_sales_commission_sub, menu)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        frilWebChromeClient = FrilWebChromeClient()
        // onCreateView can run again when the view is recreated, so any earlier WebView is
        // destroyed before it is replaced.
        if (::webView.isInitialized) webView.destroy()
        webView = WebView(requireContext()).apply {
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            webViewClient = FrilWebViewClient()
            webChromeClient = frilWebChromeClient
            // The bridge is visible to page scripts as "droid", only when the host supplies a
            // provider, and onDestroy removes it under the same name.
            javascriptInterfaceProvider?.let {
                addJavascriptInterface(it.getJavascriptInterface(), "droid")
            }
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            WebViewAnalytics.attach(this)
        }
        // Only a fresh creation loads the initial URL. After recreation, onViewStateRestored
        // restores the saved history instead. If the interceptor consumes the initial URL, nothing
        // is loaded.
        if (savedInstanceState == null) {
            webView.clearCache(true)
            initialUrl?.takeUnless { shouldHandleInternally(it) }?.also { loadUrlWithAuth(it) }
        }
        return webView
    }

    override fun onDestroy() {
        // Loading is stopped and the chrome client and bridge are detached before destroy, so no
        // callbacks reach a fragment that is going away.
        webView.stopLoading()
        webView.webChromeClient = null
        webView.removeJavascriptInterface("droid")
        webView.destroy()
        super.onDestroy()
    }

    override fun onDetach() {
        callbacks = null
        javascriptInterfaceProvider = null
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_reload_page -> {
                webView.reload()
                return true
            }
            R.id.action_open_browser -> {
                // Opens the sub URL in a Custom Tab that shows the page title
                val customTabsIntent = CustomTabsIntent.Builder()
                    .setShowTitle(true)
                    .build()
                val context = requireContext()
                customTabsIntent.launchUrl(context, Uri.parse(subUrl))
                return true
            }
            R.id.action_margin_sales_commission_history -> {
                ga4Tracker.trackEvent(MarginSalesCommissionHistoryClickEvent.event)
                WebViewActivity.IntentFactory.createIntent(
                    requireContext(),
                    subUrl,
                    getString(R.string.title_sell_history),
                )
                    .let { startActivity(it) }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // When the reload-when-back argument is set, the page reloads each time the fragment
        // resumes, including on return from another screen.
        if (reloadWhenBack) {
            webView.reload()
        }
        webView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The WebView state goes into the same bundle that onCreateView later receives as
        // non-null, which is what skips the initial load there.
        webView.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { webView.restoreState(it) }
    }

    /**
     * Answering with null tells the page the chooser was cancelled. Clearing the field stops a
     * second answer.
     */
    internal fun clearFilePathCallback(): Unit = with(frilWebChromeClient) {
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
    }

    /**
     * Returns true when the chain has consumed the URL, so callers skip loading it themselves.
     */
    fun shouldHandleInternally(url: String): Boolean {
        if (urlHandler.canHandle(Uri.parse(url))) {
            urlHandler.handle(Uri.parse(url))
            return true
        }
        return false
    }

    /**
     * Hands the page a one-element array with the chosen file, then drops the callback so it
     * cannot fire twice.
     */
    internal fun onFileChosen(uri: Uri) = with(frilWebChromeClient) {
        filePathCallback?.onReceiveValue(arrayOf(uri))
        filePathCallback = null
    }

    fun loadUrlWithAuth(url: String) {
        val headers = HashMap<String, String>()
        with(webViewAuthorizationRepository) {
            // Headers are added when the host is allowed. They are also added for any host when
            // the auth-token argument is true, but FragmentFactory always stores that argument as
            // false.
            if (isAllowedHost(Uri.parse(url)) || applyAuthToken) {
                headers.putAll(buildHeaders())
            }
        }
        webView.loadUrl(url, headers)
    }

    /**
     * Passes straight through to the WebView. The result string arrives on resultCallback.
     */
    fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>) {
        webView.evaluateJavascript(script, resultCallback)
    }

    /**
     * 戻ることが出来る場合は戻る
     * return true if can go
     */
    fun goBackIfPossible(): Boolean {
        // Returns false when there is no history, so the caller can fall back to its own back
        // handling.
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    /**
     * Implemented by the host activity. The Boolean from onFileChooserRequested decides whether
     * the chooser callback is kept.
     */
    interface WebViewCallbacks {
        fun onPageStarted(webView: WebView)
        fun onPageFinished(url: String?)
        fun onClose()
        fun onTitleReceived(title: String?)
        fun onProgressChanged(progress: Int)
        fun onFileChooserRequested(acceptTypes: Array<String>): Boolean
    }

    inner class FrilWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // A null request URL becomes an empty string and still goes through the interceptor
            // check.
            val uri = request.url?.toString().orEmpty()

            // URLs not consumed by the chain are reloaded by hand so headers can be attached.
            // Unlike loadUrlWithAuth, this path ignores the auth-token argument. Returning true in
            // every case stops the WebView's own navigation.
            if (shouldHandleInternally(uri).not()) {
                val headers = HashMap<String, String>()
                with(webViewAuthorizationRepository) {
                    if (isAllowedHost(Uri.parse(uri))) headers.putAll(buildHeaders())
                }
                view.loadUrl(uri, headers)
            }
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            view?.also { callbacks?.onPageStarted(it) }
            // Progress is reset to 0 at each page start before any onProgressChanged updates
            // arrive.
            callbacks?.onProgressChanged(0)
            if (view != null && url != null) {
                karteTracker.loadWebPage(view, url)
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            callbacks?.onPageFinished(url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Errors are only logged. The host gets no callback for them.
            Logger.d(
                "errorCode: %d, description: %s, url: %s",
                error?.errorCode,
                error?.description,
                request?.url
            )
        }
    }

    inner class FrilWebChromeClient : WebChromeClient() {
        internal var filePathCallback: ValueCallback<Array<Uri>>? = null

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            callbacks?.onProgressChanged(newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // The title is read from the view rather than taken from the title parameter.
            callbacks?.onTitleReceived(view?.title)
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Returns false when no host is attached. When the host returns true, the callback is
            // stored until onFileChosen or clearFilePathCallback answers it.
            return callbacks?.onFileChooserRequested(fileChooserParams.acceptTypes)?.also {
                if (it) {
                    this.filePathCallback = filePathCallback
                }
            } ?: false
        }
    }

    companion object {
        /**
         * Fully qualified class name, exposed to Java as a static field.
         */
        @JvmField val TAG: String = WebViewFragment::class.java.name
    }

    /**
     * [WebViewFragment]
     * インスタンス生成、引数のセットをする
     */
    object FragmentFactory {
        @JvmStatic
        fun newInstance(
            initialUrl: String?,
            showReloadButton: Boolean,
            reloadWhenBack: Boolean,
            subUrl: String?
        ) = WebViewFragment().apply {
            // Keys are written as plain strings, and both Booleans are stored even when false.
            arguments = Bundle().apply {
                putString("initial_url", initialUrl)
                putBoolean("show_reload_button", showReloadButton)
                // This factory takes no auth-token parameter, so the flag is stored as false.
                putBoolean("apply_auth_token", false)
                putString("sub_url", subUrl)
                putBoolean("reload_when_back", reloadWhenBack)
            }
        }
    }
}
