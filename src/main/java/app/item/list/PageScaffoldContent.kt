/*
 * Chooses which page of the item list to show and cross-fades between pages when that choice
 * changes. The page type comes from the model's resolveMessage. Each faded page is drawn by a
 * PageTypeContent that also receives this target type, so a page that is still fading out can tell
 * it is no longer current.
 */
package app.item.list

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import app.itemlist.ui.ItemModel
import app.itemlist.ui.resolveMessage
import app.ui.ItemDisplayOptions
import mylist.model.MyListItem

class PageScaffoldContent(
    val state: ItemModel<MyListItem>,
    val selectable: Boolean,
    val onRetry: () -> Unit,
    val messageResId: Int,
    val onEmptyAction: () -> Unit,
    val onItemClick: (Int, MyListItem) -> Unit,
    val onItemCheck: (MyListItem, Boolean) -> Unit,
    val showHeader: Boolean,
    val listState: ItemDisplayOptions,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composerRef: Composer,
        compositionFlags: Int,
    ) {
        // When the low two bits of the flags are exactly 2 and the composer is skipping, the body
        // is skipped and the previous output kept.
        if (compositionFlags and 0x3 == 0x2 && composerRef.skipping) {
            composerRef.skipToGroupEnd()
        } else {
            // selectable feeds both this page choice and the forceLoading flag passed below.
            val pageType = state.resolveMessage(selectable)
            Crossfade(
                pageType,
                null,
                spring(),
                null,
                rememberComposableLambda(
                    951458332,
                    true,
                    PageTypeContent(
                        onRetry = onRetry,
                        messageResId = messageResId,
                        state = state,
                        onEmptyAction = onEmptyAction,
                        onItemClick = onItemClick,
                        onItemCheck = onItemCheck,
                        showHeader = showHeader,
                        forceLoading = selectable,
                        pageState = pageType,
                        listState = listState,
                    ),
                    composerRef,
                ),
                composerRef,
                24960,
                10,
            )
        }
    }
}
