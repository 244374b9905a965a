/*
 * Holds a reusable row-scoped button label that shows the localized OK string resource as text.
 */
package app.ui

import jp.co.ixralia.fril.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ButtonComposables {
	val buttonLabelContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ok)) }
}
