/*
 * Wraps one SectionData as a lazy-list item composable drawn by SectionWithActions; item clicks
 * and title clicks both go to the single onEvent callback, and the default Modifier is passed
 * unchanged.
 */
package app.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ResultListItemWithPadding(
    private val section: SectionData,
    private val onEvent: (FilterEvent) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        SectionWithActions(
            title = section.title,
            subtitle = section.subtitle,
            items = section.items,
            info = section.info,
            onItemsClick = onEvent,
            onTitleClick = onEvent,
            modifier = Modifier
        )
    }
}
