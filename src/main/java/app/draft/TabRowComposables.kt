/*
 * Holds shared tab row lambdas: an empty composable that DraftTabsContent uses as its divider, and
 * a title showing the draft string.
 */
package app.draft

import jp.co.ixralia.fril.R

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object TabRowComposables {
    val tabLambda: @Composable () -> Unit =
        TabRowEmptyContent.instance

    val titleLambda: @Composable () -> Unit =
        TabTitleContent.instance

    object TabTitleContent {
        val instance: @Composable () -> Unit =
            {
                Text(text = stringResource(R.string.draft))
            }
    }

    /**
     * This lambda draws nothing, so passing it as a divider removes the tab row's default divider.
     */
    object TabRowEmptyContent {
        val instance: @Composable () -> Unit =
            {
            }
    }
}
