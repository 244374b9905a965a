package app.webview.di

import analytics.KarteTracker
import android.content.Context
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.deeplink.UriRouter
import app.deeplink.handler.PayAppLauncher
import app.deeplink.handler.EnvUriHandler
import app.host.config.ServerEnvHeaderProvider
import app.host.config.isTargetHost
import app.intercept.ExternalLinkInterceptor2
import app.intercept.AppSchemeUriInterceptor
import app.intercept.LineAppInterceptor
import app.intercept.MailtoInterceptor
import app.intercept.NonServiceHostInterceptor
import app.intercept.EventLinkInterceptor
import app.intercept.PayAppInterceptor
import app.intercept.PointAppInterceptor
import app.intercept.UriInterceptor.Closable
import app.intercept.UriInterceptor.CompositeInterceptor
import app.intercept.WebViewCloseInterceptor
import app.intercept.ExternalAppInterceptor
import registration.AuthHeaderProvider
import tj.a_2

/**
 * クライアント
 *
 * @param[context] コンテキスト
 * @param webViewAuthorizationRepository 許可したリクエストのヘッダーに共通情報を添付する
 * @param serverEnvRepository サーバー環境
 * @param karteTracker KARTE
 * @param initialUrl 最初に読み込む URL。このホストによって使うインターセプターが変わる
 */
abstract class AbstractWebViewClient(
    context: Context,
    frilSchemeUriRouterRepository: UriRouter,
    rakutenPayRouter: PayAppLauncher,
    rakutenPointRouter: EnvUriHandler,
    private val webViewAuthorizationRepository: AuthHeaderProvider,
    private val serverEnvRepository: ServerEnvHeaderProvider,
    private val karteTracker: KarteTracker,
    initialUrl: String,
) : WebViewCallbacks,
    Closable {
    /**
     * URL にこれらのパスのいずれかを含むページの読み込みが終わったとき、履歴を破棄します。
     */
    internal val clearHistoryPaths: List<String> = emptyList()

    /**
     * When this is true, the environment and canary headers are never added to loads.
     */
    internal val isTestEnv: Boolean = serverEnvRepository.isTargetHost

    /**
     * The host of initialUrl chooses the chain once at construction; later navigation to other
     * hosts keeps the same chain.
     */
    private val interceptorChain: CompositeInterceptor = when (Uri.parse(initialUrl).host) {
        "faq.market.example", Uri.parse(serverEnvRepository.currentEnv().hostEnv.webUrl).host -> {
            // Order matters: the chain is built in this order, so the close and mailto checks come
            // first.
            CompositeInterceptor(
                WebViewCloseInterceptor(controller = this),
                MailtoInterceptor(context = context),
                AppSchemeUriInterceptor(routerRepository = frilSchemeUriRouterRepository),
                NonServiceHostInterceptor(context = context, serverEnvRepository = serverEnvRepository),
                ExternalAppInterceptor(context = context)
            )
        }

        else -> {
            // Any other starting host gets the full chain, and ExternalLinkInterceptor2 comes
            // before the app scheme check.
            CompositeInterceptor(
                WebViewCloseInterceptor(controller = this),
                MailtoInterceptor(context = context),
                ExternalLinkInterceptor2(context = context),
                AppSchemeUriInterceptor(routerRepository = frilSchemeUriRouterRepository),
                LineAppInterceptor(context = context),
                PayAppInterceptor(context = context, router = rakutenPayRouter),
                PointAppInterceptor(context = context, router = rakutenPointRouter),
                ExternalAppInterceptor(context = context),
                EventLinkInterceptor(context = context)
            )
        }
    }

    final override fun onPageStarted(view: WebView, url: String) {
        karteTracker.loadWebPage(view, url)
    }

    final override fun onReceivedHttpError(
        request: WebResourceRequest,
        errorResponse: WebResourceResponse,
    ) {
        a_2.b(
            "statusCode: %d, reasonPhrase: %s, url: %s",
            errorResponse.statusCode,
            errorResponse.reasonPhrase,
            request.url
        )
    }

    final override fun shouldOverrideUrl(view: WebView, request: WebResourceRequest): Boolean {
        // A local copy so the chain is read once per call.
        val interceptorChain = interceptorChain
        if (interceptorChain.canIntercept(request.url)) {
            interceptorChain.intercept(request.url)
        } else {
            // URLs no interceptor claims are reloaded by hand so that extra headers can be
            // attached.
            view.loadUrl(
                request.url.toString(),
                buildMap {
                    // Auth headers go only to hosts the provider allows, so they are not sent to
                    // other sites.
                    if (webViewAuthorizationRepository.isAllowedHost(request.url))
                        putAll(webViewAuthorizationRepository.buildHeaders())
                    if (!isTestEnv) {
                        putAll(serverEnvRepository.getEnvHeaders())
                        putAll(serverEnvRepository.getCanaryHeaders())
                    }
                }
            )
        }
        // Always true: every URL is either intercepted or already loaded with loadUrl above.
        return true
    }

    final override fun onReceivedError(request: WebResourceRequest, error: WebResourceError) {
        a_2.b(
            "errorCode: %d, description: %s, url: %s",
            error.errorCode,
            error.description,
            request.url
        )
    }

    final override fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ) {
        // 受け付ける形式を読むだけで、ファイル選択は行わない
        val acceptTypes = fileChooserParams.acceptTypes
    }

    /**
     * With the default empty clearHistoryPaths, history is never cleared unless a subclass
     * overrides this.
     */
    override fun onPageFinished(view: WebView, url: String) {
        if (clearHistoryPaths.any {
                url.contains(it)
            }) view.clearHistory()
    }
}
