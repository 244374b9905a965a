/*
 * Draws one page of the item list for the state handed in by the cross-fade: a full-width message
 * with retry for errors, a message with no action for empty results, or the list body for content.
 * A cross-fade can draw an outgoing page next to the incoming one, so the state passed in may
 * differ from pageState, the current target. The content branch uses that difference to mark the
 * list as loading.
 */
package app.item.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.itemlist.ui.ItemModel
import app.itemlist.ui.MessageType
import app.ui.DisappearingScrollbar
import app.ui.ItemDisplayOptions
import app.ui.adjustModifier
import mylist.model.MyListItem

class PageTypeContent(
    val onRetry: () -> Unit,
    val messageResId: Int,
    val state: ItemModel<MyListItem>,
    val onEmptyAction: () -> Unit,
    val onItemClick: (Int, MyListItem) -> Unit,
    val onItemCheck: (MyListItem, Boolean) -> Unit,
    val showHeader: Boolean,
    val forceLoading: Boolean,
    val pageState: MessageType,
    val listState: ItemDisplayOptions,
) : (MessageType, Composer, Int) -> Unit {
    override fun invoke(
        animatedState: MessageType,
        composer: Composer,
        changedFlags: Int,
    ) {
        var flags = changedFlags
        // When neither 0x2 nor 0x4 is set, the composer compares the state with its last value: 4
        // means changed, 2 unchanged.
        if (flags and 0x6 == 0) {
            flags = flags or if (composer.changed(animatedState)) 4 else 2
        }
        // Skipping needs the state flagged unchanged (2) plus bit 0x10, with bit 0x01 clear, and a
        // skipping composer.
        if (flags and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (animatedState) {
                MessageType.ErrorMessage -> {
                    composer.startReplaceGroup(-1207532322)
                    val padding = PaddingValues(vertical = 64.dp)
                    val messageModifier = adjustModifier(
                        composer,
                        androidx.compose.foundation.layout.i_2.d(Modifier, 1.0f)
                    )
                    // The error page always uses this fixed string resource and offers onRetry as
                    // its action.
                    DisappearingScrollbar(2131952450, onRetry, messageModifier, padding, composer, 3072, 0)
                    composer.endReplaceGroup()
                }
                MessageType.EmptyMessage -> {
                    composer.startReplaceGroup(-1207061122)
                    val padding = PaddingValues(vertical = 64.dp)
                    val messageModifier = adjustModifier(
                        composer,
                        androidx.compose.foundation.layout.i_2.d(Modifier, 1.0f)
                    )
                    // The empty page shows the caller's messageResId with no action; onEmptyAction
                    // goes to the list body instead.
                    DisappearingScrollbar(messageResId, null, messageModifier, padding, composer, 3120, 0)
                    composer.endReplaceGroup()
                }
                MessageType.Content -> {
                    composer.startReplaceGroup(-1206619651)
                    // Still treated as loading while the resolved page state is not content yet
                    val loading = forceLoading || pageState != MessageType.Content
                    // When fading from Content to EmptyMessage, the outgoing list gets Content
                    // while pageState is EmptyMessage, so it is drawn as loading.
                    ItemListBody(
                        state,
                        onEmptyAction,
                        onItemClick,
                        onItemCheck,
                        null,
                        showHeader,
                        loading,
                        listState,
                        composer,
                        0,
                    )
                    composer.endReplaceGroup()
                }
                else -> {
                    composer.startReplaceGroup(-454595639)
                    composer.endReplaceGroup()
                    // Any other MessageType value closes its group and then throws.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
