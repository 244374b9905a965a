/*
 * Commands for the web view; the only kind loads a given url.
 */
package app.webview

sealed interface WebViewCommand {
    data class LoadUrlCommand(val url: String) : WebViewCommand
}
