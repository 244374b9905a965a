/*
 * Placement block that puts placeable at x 0 and centerPlaceable midway across the width M1.b_2.h
 * reads from constraints, each at y = (layoutHeight - b) / 2, e.g. 100 and 40 give 30.
 */
package app.ui

private class EmailReceptionSettingsHandler(
    private val placeable: p1.d0_2,
    private val layoutHeight: Int,
    private val centerPlaceable: p1.d0_2,
    private val constraints: Long,
) : (p1.d0_2.a_2) -> Unit {
    override fun invoke(scope: p1.d0_2.a_2) {
        p1.d0_2.a_2.f(scope, placeable, 0, (layoutHeight - placeable.b) / 2)
        val viewportWidth = M1.b_2.h(constraints)
        p1.d0_2.a_2.f(
            scope,
            centerPlaceable,
            (viewportWidth - centerPlaceable.a_5) / 2,
            (layoutHeight - centerPlaceable.b) / 2,
        )
    }
}
