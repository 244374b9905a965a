package app.search.ui

import k1.a_2

/** Calls p(false) on the given holder when a vertical scroll happens while the search state has a selection. */
class SearchScrollConnection(
    private val stateHolder: SearchState,
    private val scope: X0.l_2,
) : a_2 {
    override fun B0(source: Int, offset: Long): Long {
        // Fires only for a nonzero offset component and only while a selection exists.
        if (stateHolder.hasSelection.value && Y0.e_2.g(offset) != 0f) {
            scope.p(false)
        }
        // Returning 0 consumes none of the scroll, leaving it all for the child.
        return 0L
    }
}
