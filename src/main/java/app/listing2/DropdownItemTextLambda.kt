/*
 * Composable row content that shows only the category label string resource, with default text
 * styling.
 */
package app.listing2

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

val DropdownItemTextLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.components_category))
}
