/*
 * Renders one section as an ItemsList. It passes the section's IndexedItemClick, which already
 * fixes the section, and the shared item modifier with 16 dp bottom spacing. In grid mode, that
 * modifier also collapses the section's semantics into one description.
 */
package app.feed4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.itemlist.ui.FollowedUsersModel
import app.itemlist.ui.ItemsList
import app.ui.ItemDetailRow

@Composable
fun LazyItemScope.SectionContent(
    isGrid: Boolean,
    section: FollowedUsersModel.Section,
    onClick: IndexedItemClick,
    fallbackImage: ItemDetailRow,
) {
    ItemsList(
        section = section,
        onClick = onClick,
        modifier = itemModifier(isGrid)
            .padding(bottom = 16.dp),
        isGrid = isGrid,
        fallbackImage = fallbackImage,
    )
}
