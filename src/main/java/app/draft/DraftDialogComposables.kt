/*
 * Holds the shared composable lambdas used to build the draft deletion dialog: the yes and no
 * button labels and the centred confirmation message. Each public lambda points at the single
 * instance held by a nested object, so callers reuse one lambda instance rather than building a
 * new one on each recomposition. CancelDialogContent and DraftDismissContent pass these label
 * lambdas into their TextButtons.
 */
package app.draft

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.graphics.Color
import jp.co.ixralia.fril.R

internal object DraftDialogComposables {
    /**
     * The no label; DraftDismissContent places it inside its TextButton.
     */
    val dismissLambda: @Composable RowScope.() -> Unit =
        DismissButtonContent.instance
    /**
     * The yes label; CancelDialogContent places it inside its TextButton.
     */
    val confirmLambda: @Composable RowScope.() -> Unit =
        ConfirmButtonContent.instance
    /**
     * The dialog's modifier argument is ignored; the text is always centred across the full width.
     */
    val deleteLambda: @Composable ColumnScope.(Modifier) -> Unit =
        DeleteDialogContent.instance

    /**
     * The body text of the dialog, written as a ColumnScope lambda that takes the modifier the
     * dialog supplies.
     */
    object DeleteDialogContent {
        val instance: @Composable ColumnScope.(Modifier) -> Unit =
            { _ ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center) {
                    // Black is set explicitly, so the text colour does not follow the theme.
                    Text(
                        text = stringResource(R.string.confirm_deletion),
                        color = Color.Black)
                }
            }
    }

    /**
     * Both button labels are RowScope lambdas so they can be passed directly as TextButton
     * content.
     */
    object ConfirmButtonContent {
        val instance: @Composable RowScope.() -> Unit =
            {
                Text(stringResource(R.string.yes))
            }
    }

    object DismissButtonContent {
        val instance: @Composable RowScope.() -> Unit =
            {
                Text(stringResource(R.string.no))
            }
    }
}
