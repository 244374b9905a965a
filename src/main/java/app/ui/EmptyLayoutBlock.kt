package app.ui

import p1.d0_2

class EmptyLayoutBlock : (d0_2.a_2) -> Unit {
    /**
     * Used where a layout must report a size but show no children.
     */
    override fun invoke(layoutScope: d0_2.a_2) {
        // Places nothing
    }
}
