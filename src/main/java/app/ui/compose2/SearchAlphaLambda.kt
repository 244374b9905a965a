/*
 * Converts alphaState.e() to Float and passes it through scope.V0 into scope.o.
 */
package app.ui.compose2

class SearchAlphaLambda(val alphaState: d0.b_2) : (Z0.A0_2) -> Unit {
    override fun invoke(scope: Z0.A0_2) {
        scope.o(scope.V0((alphaState.e() as Number).toFloat()))
    }
}
