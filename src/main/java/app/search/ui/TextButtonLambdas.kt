/*
 * Provides shared content lambdas for confirm and dismiss buttons. Each one draws a single Text
 * from a string resource id. Because they are fields of an object, every caller gets the same
 * instances.
 */
package app.search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object TextButtonLambdas {

    val confirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                id = 2131951798
            )
        )
    }

    val dismissButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                id = 2131953124
            )
        )
    }
}
