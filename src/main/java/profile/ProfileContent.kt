/*
 * Returns a composable that takes an emptiness flag and shows either a full-width bar or a
 * vertical lazy grid. The grid takes its columns from a value computed from screenWidthDp,
 * forwards nested scrolling to the given connection and uses isLoading as its state. Its content
 * comes from LazyGridContentBuilder and is remembered across recompositions.
 */
package profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.items3.UserItems
import app.theme.ColorPalette
import app.ui.FullWidthBarWithModifier
import jp.co.ixralia.fril.ui.profile.ProfileItemAction
import n0.LazyGridState
import n0.LazyVerticalGrid

/**
 * Nothing is composed here; the caller invokes the returned lambda with true or false.
 */
internal fun ProfileContent(
    nestedScrollConnection: NestedFlingCallback,
    screenWidthDp: Int,
    isLoading: LazyGridState,
    listContent: ColorScheme,
    itemContent: ListCallbacks,
    infoContent: (G1.K_2) -> Unit,
    infoLabelContent: () -> Unit,
    labelValueContent: () -> Unit,
    items: List<UserItems.Item>,
    onItemAction: (ProfileItemAction) -> Unit,
    labelLabelContent: ActionHandlers,
): @Composable (Boolean) -> Unit = { isEmpty ->
    if (isEmpty) {
        // When isEmpty is true, the grid is not composed at all, so its state and scroll
        // connection go unused.
        FullWidthBarWithModifier()
    } else {
        LazyVerticalGrid(
            columns = n0.b_2(screenWidthDp),
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection)
                .background(ColorPalette.background, Z0.Q0_2.a),
            state = isLoading,
            content = remember(screenWidthDp, listContent, itemContent, infoContent, infoLabelContent,
                labelValueContent, items, onItemAction, labelLabelContent) {
                // The remember keys match every builder argument, so the builder runs again only
                // when one of them changes. The grid state and scroll connection are not keys.
                LazyGridContentBuilder(
                    items,
                    labelLabelContent,
                    screenWidthDp,
                    listContent,
                    itemContent,
                    infoContent,
                    infoLabelContent,
                    labelValueContent,
                    onItemAction
                )
            },
        )
    }
}
