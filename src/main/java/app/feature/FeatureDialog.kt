/*
 * Builds a feature title bar and a surfaced variant that adds caller content beneath that bar.
 * FeatureDialog wraps the feature name in MessageTextLambda and the dismiss callback in
 * CloseButtonLambda, then passes both to TopAppBarLayout with the given colours and elevation.
 * FeatureDialogWithExtra draws a Surface whose colour, content colour and elevation default to the
 * dialog palette and the app bar elevation. It fills that Surface through ContentColumnLambda,
 * which draws a transparent FeatureDialog followed by the content.
 */
package app.feature

import androidx.compose.material.AppBarDefaults
import app.theme.ColorPalette
import app.ui.TopAppBarLayout
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
@JvmName("FeatureDialog")
fun FeatureDialog(
    featureName: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color,
    contentColor: Color =
        contentColorFor(containerColor),
    tonalElevation: Dp
) {

    // These wrappers only hold the values passed here and are rebuilt on each recomposition.
    val title = MessageTextLambda(
        message = featureName
    )

    val actions = CloseButtonLambda(
        onClose = onDismiss
    )

    TopAppBarLayout(
        title = { title() },
        modifier = modifier,
        navigationIcon = null,
        content = { actions() },
        backgroundColor = containerColor,
        contentColor = contentColor,
        elevation = tonalElevation
    )
}

@Composable
@JvmName("FeatureDialogWithExtra")
fun FeatureDialogWithExtra(
    featureName: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color =
        ColorPalette.dialogBackground,
    contentColor: Color =
        contentColorFor(containerColor),
    tonalElevation: Dp = AppBarDefaults.TopAppBarElevation,
    content: @Composable ColumnScope.() -> Unit
) {

    // onDismiss reaches the close button of the inner bar through ContentColumnLambda.
    val column = ContentColumnLambda(
        message = featureName,
        onAction = onDismiss,
        content = content
    )

    Surface(
        modifier = modifier,
        color = containerColor,
        contentColor = contentColor,
        elevation = tonalElevation,
        content = {
            column()
        }
    )
}
