/*
 * Forwards the chosen percent option to the select callback and only then calls confirm.
 */
package app.search.ui

import app.listing4.PercentOption

class SelectionThenCallback(
    val onConfirm: () -> Unit,
    val onSelect: (PercentOption) -> Unit,
) : (PercentOption) -> Unit {
    override fun invoke(it: PercentOption) {
        onSelect(it)
        onConfirm()
    }
}
