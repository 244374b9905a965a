/*
 * Hands placeable to p1.d0_2.a_2.f with offsets 0 and 0.
 */
package app.ui.compose2

class SearchPlacementLambda(val placeable: p1.d0_2) : (p1.d0_2.a_2) -> Unit {
    override fun invoke(scope: p1.d0_2.a_2) {
        p1.d0_2.a_2.f(scope, placeable, 0, 0)
    }
}
