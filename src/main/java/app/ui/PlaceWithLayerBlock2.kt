/*
 * Each invocation passes the current value of the node's alphaAnimatable to two calls on the given
 * layer.
 */
package app.ui

class PlaceWithLayerBlock2(private val animationState: CheckmarkNode) :
    (Z0.A0_2) -> Unit {
    override fun invoke(graphicsLayer: Z0.A0_2) {
        graphicsLayer.h(animationState.alphaAnimatable.value)
        graphicsLayer.f(animationState.alphaAnimatable.value)
    }
}
