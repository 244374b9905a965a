/*
 * On disposal, replaces the host's onClose with EmptyCallback, so later close effects do nothing.
 */
package app.hilt.fragment

import androidx.compose.runtime.DisposableEffectResult

class DisposableEffectHandle(private val fragment: ChannelCallbacks) : DisposableEffectResult {
    override fun dispose() {
        fragment.onClose = EmptyCallback
    }
}
