/*
 * Base WebView client that routes navigation through a chain of URI interceptors and loads any URL
 * the chain does not take itself, with extra request headers. The chain is chosen once, at
 * construction, from the host of the initial URL. Page starts go to the KARTE tracker. HTTP and
 * resource errors are only logged. When a page finishes, history is cleared for listed path
 * fragments. Subclasses must still implement onTitleReceived and onProgressChanged, because this
 * abstract class leaves them out.
 */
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
import app.intercept.ExternalLinkInterceptor
import app.intercept.FrilSchemeUriInterceptor
import app.intercept.LineAppInterceptor
import app.intercept.MailtoInterceptor
import app.intercept.NonServiceHostInterceptor
import app.intercept.RakutenEventInterceptor
import app.intercept.RakutenPayInterceptor
import app.intercept.RakutenPointInterceptor
import app.intercept.UriInterceptor.Closable
import app.intercept.UriInterceptor.CompositeInterceptor
import app.intercept.WebViewCloseInterceptor
import app.intercept.ExternalAppInterceptor
import logging.Logger
import registration.AuthHeaderProvider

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
     * When true, shouldOverrideUrl leaves out the environment and canary headers. Read once at
     * construction, so later changes to the provider are not seen.
     */
    internal val isTestEnv: Boolean = serverEnvRepository.isTargetHost

    /**
     * Hosts are compared as plain strings after parsing. If neither the initial URL nor the base
     * URL has a host, both are null and the shorter first branch is taken.
     */
    private val interceptorChain: CompositeInterceptor = when (Uri.parse(initialUrl).host) {
        "faq.market.example", Uri.parse(serverEnvRepository.getServerEnv().hostEnv.webBaseUrl).host -> {
            CompositeInterceptor(
                WebViewCloseInterceptor(closable = this),
                MailtoInterceptor(context = context),
                FrilSchemeUriInterceptor(frilSchemeUriRouterRepository),
                NonServiceHostInterceptor(context = context, serverEnvRepository = serverEnvRepository),
                ExternalAppInterceptor(context = context)
            )
        }

        else -> {
            // Any other starting host gets the full chain, and ExternalLinkInterceptor comes
            // before the app scheme check.
            CompositeInterceptor(
                WebViewCloseInterceptor(closable = this),
                MailtoInterceptor(context = context),
                ExternalLinkInterceptor(context, serverEnvRepository, null),
                FrilSchemeUriInterceptor(frilSchemeUriRouterRepository),
                LineAppInterceptor(context = context),
                RakutenPayInterceptor(context, rakutenPayRouter),
                RakutenPointInterceptor(context, rakutenPointRouter),
                ExternalAppInterceptor(context = context),
                RakutenEventInterceptor(context)
            )
        }
    }

    /**
     * Final, so subclasses cannot drop the tracker call on page start.
     */
    final override fun onPageStarted(view: WebView, url: String) {
        karteTracker.loadWebPage(view, url)
    }

    /**
     * Final and log only: the WebView shows its error response unchanged, and nothing is reported
     * to the user.
     */
    final override fun onReceivedHttpError(
        request: WebResourceRequest,
        errorResponse: WebResourceResponse,
    ) {
        Logger.d(
            "statusCode: %d, reasonPhrase: %s, url: %s",
            errorResponse.statusCode,
            errorResponse.reasonPhrase,
            request.url
        )
    }

    /**
     * Always returns true, so the WebView never navigates on its own. Either an interceptor
     * consumes the URL, or the same URL is loaded again here with headers attached.
     */
    final override fun shouldOverrideUrl(view: WebView, request: WebResourceRequest): Boolean {
        val interceptorChain = interceptorChain
        // A handled URL is not loaded at all; the interceptor decides what happens, such as
        // opening another app.
        if (interceptorChain.canHandle(request.url)) {
            interceptorChain.handle(request.url)
        } else {
            view.loadUrl(
                request.url.toString(),
                buildMap {
                    // Auth headers are only sent to hosts the provider allows. Other hosts get
                    // none.
                    if (webViewAuthorizationRepository.isAllowedHost(request.url))
                        putAll(webViewAuthorizationRepository.buildHeaders())
                    if (!isTestEnv) {
                        putAll(serverEnvRepository.provideEnvHeaders())
                        putAll(serverEnvRepository.provideCanaryHeader())
                    }
                }
            )
        }
        // Per WebViewCallbacks, true tells the WebView not to load the URL itself.
        return true
    }

    final override fun onReceivedError(request: WebResourceRequest, error: WebResourceError) {
        Logger.d(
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
     * Matching is by substring, so a listed "/a" also matches "/abc". Overrides should call super
     * to keep the history clearing.
     */
    override fun onPageFinished(view: WebView, url: String) {
        if (clearHistoryPaths.any {
                url.contains(it)
            }) view.clearHistory()
    }
}
