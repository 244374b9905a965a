/*
 * Composable callable that shows the dropdown type's text resource in titleMedium style.
 */
package profile

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class ProfileTopBarContent(private val type: DropdownType) {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(type.textResId),
            style = MaterialTheme.typography.titleMedium
        )
    }
}
