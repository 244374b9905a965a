package app.ui.compose2

class SearchPaddedLayout : (p1.O_2, p1.K_2, M1.b_2) -> Any {
    override fun invoke(
        scope: p1.O_2,
        measurable: p1.K_2,
        constraints: M1.b_2,
    ): Any {
        // Measures the child 8 dp wider than the max width but reports the original width.
        val paddedWidth = M1.b_2.h(constraints.a) + scope.h1(8)
        val placeable = measurable.I(M1.b_2.a(constraints.a, paddedWidth, paddedWidth, 0, 0, 12))
        val maxWidth = M1.b_2.h(constraints.a)
        return p1.O_2.T0(
            scope,
            maxWidth,
            placeable.b,
            SearchPlacementLambda(placeable),
        )
    }
}
