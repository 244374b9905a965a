/*
 * Passes alpha's current value to both scope.h and scope.f, as a Number converted to Float; a
 * non-Number value throws on the cast.
 */
package album.picker

class GraphicsLayerAlpha(
        val alpha: G0.I1_2<*>
) : Function1<Z0.A0_2, Unit> {
    override fun invoke(scope: Z0.A0_2) {
        scope.h((alpha.value as Number).toFloat())
        scope.f((alpha.value as Number).toFloat())
    }
}
