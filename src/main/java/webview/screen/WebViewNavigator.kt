/*
 * Declares the effects a web view navigation layer can emit and the channel that carries them.
 * WebViewScreenViewModel creates one navigator, collects its effects, and either applies each one
 * to its UI state or forwards Close to its own screen-stack channel.
 */
package webview.screen

import analytics.KarteTracker
import app.common2.createDropOldestFlow
import app.deeplink.UriRouter
import app.deeplink.handler.EnvUriHandler
import app.deeplink.handler.PayAppLauncher
import app.host.config.ServerEnvHeaderProvider
import registration.AuthHeaderProvider

class WebViewNavigator(
    private val frilSchemeUriRouterRepository: UriRouter,
    rakutenPayRouter: PayAppLauncher,
    rakutenPointRouter: EnvUriHandler,
    webViewAuthorizationRepository: AuthHeaderProvider,
    private val serverEnvRepository: ServerEnvHeaderProvider,
    private val karteTracker: KarteTracker,
    initialUrl: String,
) {

    /**
     * The view model reads this through receiveAsFlow, so each effect is delivered once, to a
     * single collector.
     */
    val effects = createDropOldestFlow<WebViewEffect>()

    /**
     * The view model's when over these cases is exhaustive, so a new case must be handled there
     * too.
     */
    sealed interface WebViewEffect {

        /**
         * 画面を閉じる
         */
        data object Close : WebViewEffect

        /**
         * 画面のタイトルをリセットする
         */
        data class ClearTitle(val title: String) : WebViewEffect

        /**
         * 最初に表示するURLを指定する
         */
        data class ClearWebPage(val url: String) : WebViewEffect

        /**
         * プログレスをリセットする
         */
        data class ResetProgress(val progress: Int) : WebViewEffect
    }
}
