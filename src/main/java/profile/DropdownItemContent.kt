/*
 * Renders a dropdown entry as the localized title taken from its resource id, called like a
 * composable inside a row.
 */
package profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class DropdownItemContent(private val item: DropdownContent) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = stringResource(item.titleResId))
    }
}
