/*
 * Renders the guide-topic row for the ListingGuideType at the given index. On click it runs a
 * CreateItemAction built from onAction, the title, the index and the type.
 */
package app.button

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal class ListingGuideTypeItem(
    private val onAction: (ListingGuideAction) -> Unit
) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        val type = ListingGuideType.entries[index]
        // The title is resolved during composition because stringResource is composable; the click
        // lambda cannot call it.
        val title = stringResource(type.titleResId)
        val onClick = CreateItemAction(onAction, title, index, type)
        SimpleSettingsItemRow(
            clickAction = { onClick.invoke() },
            item = type
        )
    }
}
