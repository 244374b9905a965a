/*
 * Holds a shared composable lambda that shows the R.string.try_again text as a button's row
 * content.
 */
package app.servicestatus

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

object ComposableSingletons {
    val filledButtonContent: @Composable RowScope.() -> Unit =
        { Text(stringResource(R.string.try_again)) }
}
