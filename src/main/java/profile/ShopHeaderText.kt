/*
 * Draws a heading from a string resource in the titleMedium style, as a child of a Row.
 */
package profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

@Composable
fun RowScope.ShopHeaderText() {
    Text(
        text = stringResource(2131952088),
        modifier = Modifier.weight(2f),
        style = MaterialTheme.typography.titleMedium
    )
}
