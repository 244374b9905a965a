/*
 * Adapts a Kotlin function to WebView's ValueCallback, passing each received String on unchanged.
 */
package app.webview.di

import android.webkit.ValueCallback

class StringValueCallback(private val callback: Function1<String, Unit>) :
    ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        callback(value)
    }
}
