/*
 * Layout callback: the toggle is shown when the text overflows or has more than three lines, for
 * example 5. Otherwise the toggle is hidden and the text is collapsed.
 */
package app.review

import app.ui.text.LayoutSummary
import kotlin.Unit

class ToggleValueChange(val state: ToggleState) : Function1<LayoutSummary, Unit> {

    override fun invoke(layoutSummary: LayoutSummary) {
        val overflow: Boolean = if (!layoutSummary.isOverflow && layoutSummary.lineCount <= 3) false else true
        this.state.visible.value = overflow

        if (!overflow) {
            this.state.expanded.value = false
        }
    }
}
