/*
 * Wraps one SectionData as a lazy-list item composable that draws it with SectionWithMoreInfo and
 * routes both item clicks and more-info clicks to the same onEvent callback.
 */
package app.filter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ResultListItem(
    private val section: SectionData,
    private val onEvent: (FilterEvent) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        SectionWithMoreInfo(
            title = section.title,
            subtitle = section.subtitle,
            items = section.items,
            info = section.info,
            onItemsClick = onEvent,
            onMoreInfoClick = onEvent,
            modifier = null
        )
    }
}
