/*
 * Renders the help entries as a full-width lazy column, delegating row content to HelpListContent
 * with the same items and action handler. Because items is a SnapshotStateList, entries added to
 * it later show up in the column without the caller passing a new list.
 */
package jp.co.ixralia.fril.ui.help

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.support.help.HelpListContent

@Composable
fun HelpList(
    items: SnapshotStateList<HelpEntry>,
    handleAction: (Action) -> Unit,
    modifier: Modifier = Modifier
) {
    // The list fills the width with 8dp bottom padding, on top of the passed modifier.
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = PaddingValues(bottom = 8.dp)
    ) {
        // HelpListContent(...) yields a function that is applied here to this LazyColumn's scope,
        // which is what emits the rows.
        HelpListContent(
            items = items,
            handleAction = handleAction
        )(this)
    }
}
