/*
 * Lays out a top-aligned, start-aligned column that begins with a feature title bar and places the
 * caller's content below it.
 */
package app.feature

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class ContentColumnLambda(
    private val message: String,
    private val onAction: () -> Unit,
    private val content: @Composable ColumnScope.() -> Unit
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bar is transparent and has zero elevation, so the Surface drawn around it by
            // FeatureDialogWithExtra shows through. onAction becomes the bar's close action.
            FeatureDialog(
                featureName = message,
                onDismiss = onAction,
                containerColor = Color.Transparent,
                tonalElevation = 0.dp
            )

            // Caller content runs in the Column's scope, so it stacks under the bar.
            content()
        }
    }
}
