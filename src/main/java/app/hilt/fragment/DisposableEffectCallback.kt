package app.hilt.fragment

import runtime.DisposableEffectResult
import runtime.DisposableEffectScope
import runtime.MutableState

class DisposableEffectCallback(
    private val fragment: SearchTopComposeFragment,
    private val visibleState: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // While the effect is active, showing the default item sets the panel visible.
        fragment.onShowDefaultItem = SetTrueAction(visibleState)
        // Disposal resets the callback so the fragment stops holding visibleState.
        return DisposableEffectHandle(fragment)
    }
}
