package app.ui

import androidx.compose.runtime.State

private class PlacementAlphaLambda(
    private val alphaState: State<*>,
) : (Z0.A0_2) -> Unit {
    override fun invoke(graphicsLayer: Z0.A0_2) {
        // Layer alpha is the inverse of the state, so a state of 0 is fully opaque and 1 is
        // invisible.
        graphicsLayer.g(1 - (alphaState.value as Number).toFloat())
    }
}
