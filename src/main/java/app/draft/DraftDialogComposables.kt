package app.draft

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import Z0.n0_2
import l0.u0_2
import l0.u_2

/**
 * Holds the dialog's fixed content lambdas as shared singletons so callers reuse one instance
 * instead of building new lambdas.
 */
internal object DraftDialogComposables {
    val dismissLambda: @Composable RowScope.() -> Unit =
        DismissButtonContent.instance
    val confirmLambda: @Composable RowScope.() -> Unit =
        ConfirmButtonContent.instance
    /**
     * The content padding argument is ignored; the text is always centred across the full width.
     */
    val deleteLambda: @Composable u_2.(u0_2) -> Unit =
        DeleteDialogContent.instance

    object DeleteDialogContent {
        val instance: @Composable u_2.(u0_2) -> Unit =
            { contentPadding ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(R.string.confirm_deletion),
                        color = n0_2.b)
                }
            }
    }

    /**
     * Shows "yes"; CancelDialogContent wires this label to its dismiss callback.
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
