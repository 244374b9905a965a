/*
 * Replaces the view model's state.filterQuery with the incoming query after passing it through
 * SingleLineText.withoutNewlines.
 */
package app.feature

import G1.K_2
import app.ui.SingleLineText

class UpdateSearchQuery(
    private val viewModel: SingleSelectViewModel,
) : (K_2) -> Unit {
    override fun invoke(query: K_2) {
        val state = viewModel.state
        val filteredQuery = SingleLineText.withoutNewlines(query)
        state.filterQuery = filteredQuery
    }
}
