/*
 * Returns a LazyListScope block that renders one row per HelpEntry in itemList and picks the
 * composable by entry subtype. The rows are read from the SnapshotStateList, so adding or removing
 * entries updates them. Only action items are clickable, and they forward their Action to
 * onActionClick.
 */
package app.support.help

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.ixralia.fril.ui.help.Action
import jp.co.ixralia.fril.ui.help.ActionItemClick
import jp.co.ixralia.fril.ui.help.HeaderSection
import jp.co.ixralia.fril.ui.help.HelpEntry
import jp.co.ixralia.fril.ui.help.HelpItemRow
import jp.co.ixralia.fril.ui.help.VersionInfoScreen

/**
 * Builds the help menu rows.
 */
internal fun HelpMenuListBuilder(
    itemList: SnapshotStateList<HelpEntry>,
    onActionClick: (Action) -> Unit
): LazyListScope.() -> Unit {
    // The lambda is only a recipe, and nothing renders until a lazy list invokes it.
    return {
        items(itemList) { entry ->
            when (entry) {
                is HelpEntry.SectionHeader -> {
                    HeaderSection(entry)
                }

                is HelpEntry.ActionItem -> {
                    // remember keyed on the callback and the entry keeps the same click handler
                    // across recompositions and rebuilds it only when either one changes.
                    val clickHandler = remember(onActionClick, entry) {
                        ActionItemClick(onActionClick, entry)
                    }
                    HelpItemRow(
                        item = entry,
                        modifier = Modifier.clickable(onClick = clickHandler)
                    )
                }

                is HelpEntry.VersionInfo -> {
                    // VersionInfo gets a bare Modifier, so it is not clickable.
                    VersionInfoScreen(entry, Modifier)
                }

                is HelpEntry.HelpDivider -> {
                    Divider(modifier = Modifier.padding(top = 8.dp))
                }

                else -> {
                    // Any other HelpEntry subtype throws IllegalStateException during composition,
                    // so a new subtype needs its own branch here.
                    error("Unsupported view type: ${entry.javaClass.name}")
                }
            }
        }
    }
}
