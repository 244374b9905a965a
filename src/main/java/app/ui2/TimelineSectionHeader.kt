package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Header bar of a timeline section on [color]: its title lines ([content]) on the start side and
 * its [action] on the end side.
 */
@Composable
fun TimelineSectionHeader(
    modifier: Modifier,
    padding: PaddingValues,
    color: Color,
    content: @Composable ColumnScope.() -> Unit,
    action: @Composable () -> Unit,
) {
    Row(modifier.fillMaxWidth().background(color).padding(padding), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f), content = content)
        action()
    }
}
