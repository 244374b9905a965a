/*
 * Decides from a text layout whether the toggle is needed: an overflow or more than 10 lines sets
 * primary, so 11 lines gives true. Otherwise it also collapses the expanded flag.
 */
package app.itemdetail2

import app.ui.text.LayoutSummary

class VisibilityUpdater(
    private val updateState: ToggleState
) : (LayoutSummary) -> Unit {
    override fun invoke(it: LayoutSummary) {
        val hasOverflow = it.isOverflow || it.lineCount > 10
        updateState.primary = hasOverflow
        if (!hasOverflow) {
            updateState.secondary.value = false
        }
    }
}
