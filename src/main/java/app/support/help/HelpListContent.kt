/*
 * Builds the help screen's lazy list body with one row per entry in the snapshot list, choosing
 * the row composable by the entry's subtype. Rows read items by index inside their lambdas, so
 * each row composes from the list's current state. Action rows wrap handleAction and the entry in
 * a remembered click callback, and an unknown subtype fails fast.
 */
package app.support.help

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import jp.co.ixralia.fril.ui.help.ActionClickCallback
import jp.co.ixralia.fril.ui.help.HelpEntry
import jp.co.ixralia.fril.ui.help.Action
import jp.co.ixralia.fril.ui.help.HelpItemRow
import jp.co.ixralia.fril.ui.help.HeaderSection
import jp.co.ixralia.fril.ui.help.TextSection
import jp.co.ixralia.fril.ui.help.showHelpItem

class HelpListContent(
    private val items: SnapshotStateList<HelpEntry>,
    private val handleAction: (Action) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With no key, Compose tracks rows by position, so inserting or removing an entry moves
        // per-row remembered state onto neighbouring rows.
        scope.items(
            count = items.size,
            key = null,
            // Every row reports the same (null) content type.
            contentType = { index -> NullKeyLambda.instance(items[index]) },
        ) { index ->
            when (val item = items[index]) {
                is HelpEntry.TransactionItem -> {
                    showHelpItem(item)
                }
                is HelpEntry.SectionHeader -> {
                    HeaderSection(item)
                }
                is HelpEntry.SectionWithDescription -> {
                    TextSection(item)
                }
                is HelpEntry.ActionItem -> {
                    // Keyed on both handleAction and item, the callback is kept across
                    // recompositions and rebuilt only when either changes, so the clickable
                    // modifier stays stable.
                    val onClick = remember(handleAction, item) { ActionClickCallback(handleAction, item) }
                    HelpItemRow(
                        item = item,
                        modifier = Modifier.clickable(onClick = onClick),
                    )
                }
                else -> {
                    // Any subtype beyond the four handled ones throws IllegalStateException during
                    // composition instead of leaving a blank row.
                    error("Unsupported view type: ${item::class.java.name}")
                }
            }
        }
    }
}
