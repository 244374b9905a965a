package app.valdazo.ui

/**
 * Draws the indicator for the tab row from the pager state and the measured tab positions.
 */
class TabIndicatorDrawer(val tabState: p0.b_2) : Function3<List<*>, G0.k_2, Int, Unit> {
    override operator fun invoke(tabPositions: List<*>, composer: G0.k_2, changed: Int) {
        B0.X3_2.a.b(
            Z5.f_2.a(tabState, tabPositions),
            0.0f,
            (composer.I(B0.m0_2.a_5) as B0.l0_2).e(),
            composer,
            0,
            2,
        )
    }
}
