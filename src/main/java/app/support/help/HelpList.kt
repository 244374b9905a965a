/*
 * Shows the help entries in a lazy column inside a 400 ms crossfade driven by visible, with
 * HelpListContent building the rows and forwarding clicks to handleAction.
 */
package app.support.help

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import jp.co.ixralia.fril.ui.help.HelpEntry
import jp.co.ixralia.fril.ui.help.Action

@Composable
internal fun HelpList(
    visible: Boolean,
    items: SnapshotStateList<HelpEntry>,
    handleAction: (Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The content lambda ignores the target state, so both sides of the fade render the same
    // column.
    Crossfade(
        targetState = visible,
        modifier = modifier,
        animationSpec = tween(durationMillis = 400),
    ) {
        LazyColumn(content = HelpListContent(items, handleAction))
    }
}
