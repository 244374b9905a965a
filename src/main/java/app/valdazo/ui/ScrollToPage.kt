package app.valdazo.ui

/**
 * Suspends until the pager has moved to index, so it must run inside a coroutine.
 */
suspend fun scrollToPage(tabState: p0.b_2, index: Int) {
    p0.T_2.b(tabState, index)
}
