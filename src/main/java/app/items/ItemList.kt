/*
 * Lays out support options as a centered column of tappable rows spaced 10 dp apart. Each row
 * shows its bold message text followed by its icon, both in dividerColor, and a tap passes that
 * option to onClick.
 */
package app.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

val dividerColor = ColorPalette.listContent

@Composable
internal fun ItemList(
    items: List<SupportOption>,
    onClick: (SupportOption) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        items.forEach { item ->
            Row(
                modifier = Modifier.clickable(role = Role.Button) { onClick(item) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(item.messageResId),
                    color = dividerColor,
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
                )
                // There is no content description because the message text in the same row already
                // labels it.
                Icon(item.icon, contentDescription = null, tint = dividerColor)
            }
        }
    }
}
