package app.ui

import app.dialog.DismissOrLayoutAction
import jp.co.ixralia.fril.ui.components.minIntLocal
import jp.co.ixralia.fril.ui.components.minIntProvider

class AlignmentLinesMeasure : (Any?, Any?, Any?) -> Any? {
    @Override
    override fun invoke(a1: Any?, a2: Any?, a3: Any?): Any? {
        val measureScope = a1 as p1.O_2
        val measurable = a2 as p1.K_2
        val constraints = a3 as M1.b_2

        // The child is measured with the incoming constraints and reported at its own size.
        val placeable = measurable.I(constraints.a)

        val measuredWidth = placeable.a_5
        val measuredHeight = placeable.b

        // Both alignment lines are published as 0 so parents that read them get a fixed value
        // instead of none.
        val alignmentLines = mapOf(
            minIntLocal to 0,
            minIntProvider to 0,
        )

        return measureScope.k1(measuredWidth, measuredHeight, alignmentLines, DismissOrLayoutAction(
            1, placeable
        ))
    }
}
