package jp.co.ixralia.fril.model.webview

/**
 * GA4イベントパラメータが不正な場合に発生する例外
 */
class WebViewGa4Exception(mes: String) : Exception("GA4 event parameters are invalid. $mes")
