/*
 * When the effect starts, installs a SetTrueAction on visibleState as the host's onClose and
 * returns the handle that removes it on dispose.
 */
package app.hilt.fragment

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class DisposableEffectCallback(
    private val fragment: ChannelCallbacks,
    private val visibleState: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        fragment.onClose = SetTrueAction(visibleState) as () -> Unit
        return DisposableEffectHandle(fragment)
    }
}
