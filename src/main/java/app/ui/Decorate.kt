package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Puts the icon in a slot of iconWidth at the start, then after spacing the field with its
 * supporting text under it, filling the rest of the row.
 */
@Composable
fun decorate(
    icon: @Composable () -> Unit,
    field: @Composable () -> Unit,
    supporting: @Composable () -> Unit,
    iconWidth: Dp,
    spacing: Dp,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.width(iconWidth), contentAlignment = Alignment.Center) { icon() }
        Spacer(modifier = Modifier.width(spacing))
        Column(modifier = Modifier.weight(1f)) {
            field()
            supporting()
        }
    }
}
