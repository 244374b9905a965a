/*
 * Saves a WebViewHolder for Compose restoration, running the optional hook before writing the
 * WebView state into a Bundle.
 */
package app.webview.di

import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope

class WebViewSaver(private val onBeforeSave: (() -> Unit)?) :
    Function2<SaverScope, WebViewHolder<*>, Bundle> {
    override fun invoke(
        scope: SaverScope,
        value: WebViewHolder<*>
    ): Bundle {
        onBeforeSave?.invoke()

        val savedState = value.savedState ?: Bundle()
        // If no WebView has been created, the Bundle is returned as it was, possibly empty.
        value.webViewState.value?.saveState(savedState)
        return savedState
    }
}
