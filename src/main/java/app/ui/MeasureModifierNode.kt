package app.ui

class MeasureModifierNode : androidx.compose.ui.d_2.c_2(), r1.E_2 {
    var needsRemeasure = false

    override fun p1.O_2.I(
        measurable: p1.K_2,
        constraints: Long
    ): p1.M_2 {
        // Measures the child with the incoming constraints unchanged and reports its own size as
        // the child's.
        val placeable = measurable.I(constraints)
        return p1.O_2.T0(this, placeable.a_5, placeable.b, PlaceIfVisible(this@MeasureModifierNode, placeable))
    }
}
