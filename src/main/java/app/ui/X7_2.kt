/*
 * Passes leading, textField and errorMessage, in that order, as the children of one Layout
 * measured by a SpacedRowMeasurePolicy.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp

@Composable
fun LeadingTextFieldLayout(
    leading: @Composable () -> Unit,
    textField: @Composable () -> Unit,
    errorMessage: @Composable () -> Unit,
    flowMainSize: Dp,
    flowCrossSize: Dp,
    modifier: Modifier = Modifier,
) {
    // The policy is keyed on both sizes, so it is rebuilt only when one of them changes.
    val measurePolicy = remember(flowMainSize, flowCrossSize) {
        SpacedRowMeasurePolicy(flowMainSize, flowCrossSize)
    }
    Layout(
        content = {
            leading()
            textField()
            errorMessage()
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}
