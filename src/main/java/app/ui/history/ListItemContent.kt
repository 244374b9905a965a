/*
 * Calls ReviewSummary with summary and onClickActions, then the summary caption with the 0.54
 * value, unless mode's 0x11 bits equal 16 and r() returns true.
 */
package app.ui.history

import B0.s0_2

class ListItemContent(
    val summary: ReviewSummaryUiState,
    val onClickActions: (SummaryClickAction) -> Unit
) : Function3<m0.c_2, G0.k_2, Int, Unit> {

    override fun invoke(items: m0.c_2, composer: G0.k_2, mode: Int) {
        if ((mode and 0x11) == 16 && composer.r()) {
            composer.w()
        } else {
            ReviewSummary(summary, onClickActions, composer, 0)
            G0.B_2.a(s0_2.a_5.b(0.54f), ReviewLambdas.summaryCaption, composer, 56)
        }
    }
}
