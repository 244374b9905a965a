package app.ui

/**
 * Fills the draw scope with a fixed color, reading alpha from the provider on each draw call.
 */
private class CanvasDrawLambda2(
    private val color: Long,
    private val alphaProvider: ReceiverPropertyRef,
) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        val drawScope = receiver as b1.e_2
        val alpha = (alphaProvider.invoke() as Number).toFloat()

        b1.e_2.m0(drawScope, color, 0L, 0L, alpha, null, 118)
    }
}
