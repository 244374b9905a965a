/*
 * Offers a static create method that wraps an AlertListener in a
 * WebViewJsInterface.JsBridgeConfig. The abstract class adds no members of its own.
 */
package app.webview.factory

import app.di.providers.ViewModelFactoryProvider
import app.webview.model.AlertListener
import jp.co.ixralia.fril.ui.webview.WebViewJsInterface

abstract class WebViewGa4Factory : ViewModelFactoryProvider<WebViewJsInterface.JsBridgeConfig> {
    companion object {
        @JvmStatic
        fun create(webViewGA4EventRepository: AlertListener): WebViewJsInterface.JsBridgeConfig {
            return WebViewJsInterface.JsBridgeConfig(webViewGA4EventRepository)
        }
    }
}
