/*
 * Holds the application context, so web actions can construct a temporary WebView.
 */
package webview.tracking

import app.component.BaseApplication

class WebViewSettingRepository(
    val context: BaseApplication
)
