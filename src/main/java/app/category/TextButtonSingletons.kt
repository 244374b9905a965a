/*
 * Holds shared content lambdas for dialog text buttons: a confirm label, a finish-searching label
 * and an empty column body.
 */
package app.category

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object TextButtonSingletons {
    val emptyContent: @Composable ColumnScope.() -> Unit = @Composable {}

    /**
     * ActionButtons uses this for its button that shows only while a category title exists.
     */
    val firstLabel: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(id = R.string.confirm))
        }

    /**
     * ActionButtons uses this for its always-present button, which is enabled while something is
     * selected.
     */
    val secondLabel: @Composable RowScope.() -> Unit =
        @Composable {
            Text(text = stringResource(id = R.string.finish_searching))
        }

}
