/*
 * Releases the held handle when the effect ends; a null handle does nothing.
 */
package app.compose.screens

import androidx.compose.runtime.DisposableEffectResult
import p1.b0_2

internal class WebViewDisposable(private val handle: b0_2.a_2?) :
    DisposableEffectResult {
    override fun dispose() {
        handle?.release()
    }
}
