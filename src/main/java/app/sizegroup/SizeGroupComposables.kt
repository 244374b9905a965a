/*
 * Provides fixed composable lambdas that render the localized confirm and cancel labels as text,
 * for use as button content inside a row.
 */
package app.sizegroup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

internal object SizeGroupComposables {
    val confirmButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.label_confirm_yes))
    }

    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.label_cancel))
    }
}
