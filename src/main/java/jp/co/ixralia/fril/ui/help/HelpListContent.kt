/*
 * Shows a full-width bar while loading; otherwise a full-size lazy column whose rows
 * HelpMenuListBuilder builds from the entries, with taps routed to onAction.
 */
package jp.co.ixralia.fril.ui.help

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.support.help.HelpMenuListBuilder
import app.ui.FullWidthBar

@Composable
fun HelpListContent(loading: Boolean, items: SnapshotStateList<HelpEntry>, onAction: (Action) -> Unit) =
    if (loading) {
        FullWidthBar()
    } else {
        LazyColumn(Modifier.fillMaxSize()) { HelpMenuListBuilder(items, onAction)(this) }
    }
