/*
 * Runs the dismiss callback first, then passes the chosen option to the selection callback.
 */
package app.selector

class ChainedAction(
    val onDismiss: () -> Unit,
    val onSelected: (app.listing4.PercentOption) -> Unit,
) : (app.listing4.PercentOption) -> Unit {
    override fun invoke(it: app.listing4.PercentOption) { onDismiss(); onSelected(it) }
}
