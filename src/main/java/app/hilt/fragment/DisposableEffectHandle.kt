package app.hilt.fragment

import runtime.DisposableEffectResult

class DisposableEffectHandle(private val fragment: SearchTopComposeFragment) : DisposableEffectResult {
    override fun dispose() {
        // Drops the reference to the disposed composition's state.
        fragment.onShowDefaultItem = EmptyCallback
    }
}
