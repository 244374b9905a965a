/*
 * Measures a SubcomposeLayout in two slots. The primary content is always composed at full width.
 * The secondary content is composed below it only when visibility.primary is set, and otherwise
 * the layout adds a fixed 8dp of height.
 */
package app.itemdetail2

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

private class SnackbarLayoutMeasure(
    private val visibility: ToggleState,
    private val config: ItemDescription,
    private val primaryContent: (ItemDescription) -> Unit,
    private val secondaryContent: () -> Unit
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {

    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        // minWidth is forced to maxWidth, so the primary content always fills the full width.
        // minHeight 0 lets it be as short as it needs.
        val looseConstraints = constraints.copy(minWidth = constraints.maxWidth, minHeight = 0)

        val primary = scope.subcompose(0) {
            PrimaryContentLayout(config, visibility, primaryContent)
        }.first().measure(looseConstraints)

        val secondary = if (visibility.primary) {
            scope.subcompose(1) {
                SecondaryContentLayout(visibility, secondaryContent)
            }.first().measure(
                // The secondary content gets the height left below the primary content
                constraints.copy(
                    minHeight = 0,
                    maxHeight = if (constraints.maxHeight == Constraints.Infinity) {
                        Constraints.Infinity
                    } else {
                        // For example, a maxHeight of 500 and a primary height of 120 leave 380
                        // for the secondary content.
                        constraints.maxHeight - primary.height
                    }
                )
            )
        } else null


        val height = primary.height + (secondary?.height ?: with(scope) { 8.dp.roundToPx() })
        return scope.layout(constraints.maxWidth, height) {
            primary.place(0, 0)
            secondary?.place(0, primary.height)
        }
    }
}
