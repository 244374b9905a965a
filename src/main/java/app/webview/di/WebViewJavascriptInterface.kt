package app.webview.di

/**
 * The JavaScript bridge that a screen hands to its web view: the page calls the implementer's
 * @JavascriptInterface methods under the name the web view registers it with.
 */
interface WebViewJavascriptInterface
