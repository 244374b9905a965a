/*
 * Renders the chat item screen: while the page mode is Load it shows a full-width bar, and
 * otherwise a pull-to-refresh container holding a grid of items whose column count follows the
 * width. Every choice is read from the shared ChatUiState, whose mode, items and status are
 * snapshot-backed, so changes to them recompose the screen. Refresh and additional-load requests
 * are passed out through the callbacks, and clickActions is handed to the grid content builder.
 */
package app.chat

import jp.co.ixralia.fril.R

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.ui.FullWidthBarWithModifier
import app.ui.PullRefreshContainer
import app.ui.tabEffect

@Composable
fun ChatScreen(
    uiState: ChatUiState,
    onRefreshLoad: () -> Unit,
    onAdditionalLoad: () -> Unit,
    clickActions: (ItemEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Crossfade is keyed on a boolean, so only entering or leaving Load fades over 400 ms;
    // switching among Refresh, Add and None does not animate.
    Crossfade(
        targetState = uiState.mode.value == LoadingStatus.Load,
        animationSpec = tween(durationMillis = 400)
    ) { isFullWidthBar ->
        if (isFullWidthBar) {
            FullWidthBarWithModifier()
        } else {
            // The refresh indicator spins only in Refresh mode; in Add or None the grid stays
            // visible without it.
            val currentShouldRefresh = uiState.mode.value == LoadingStatus.Refresh
            PullRefreshContainer(
                content = {
                               BoxWithConstraints{
                                   // Column count grows with the available width
                                   val columns =
                                       when {
                                           // maxWidth.value is in dp: a 400 dp box fails this test
                                           // and passes the next, giving 3 columns, while 900 dp
                                           // falls through to 5.
                                           this.maxWidth.value < 360 -> 2;
                                           this.maxWidth.value < 480 -> 3;
                                           this.maxWidth.value < 840 -> 4;
                                           else -> 5
                                       }
                                   // The grid state is remembered so the scroll position survives
                                   // recomposition and is the same object passed to tabEffect
                                   // below.
                                   val shopListState = rememberLazyGridState()
                                   // The content builder is remembered per uiState and
                                   // clickActions pair, so a new one is created only when either
                                   // changes.
                                   LazyVerticalGrid(
                                       columns = GridCells.Fixed(columns),
                                       state = shopListState,
                                       contentPadding = PaddingValues(4.dp),
                                       horizontalArrangement = Arrangement.spacedBy(4.dp),
                                       verticalArrangement = Arrangement.spacedBy(4.dp),
                                       content = remember(uiState, clickActions) { GridContentBuilder( uiState,  clickActions,) },
                                       )
                                   // onAdditionalLoad is handed to tabEffect together with this
                                   // grid's state.
                                   shopListState.tabEffect(0, action = onAdditionalLoad)
                               }
                               if(uiState.items.isEmpty()){
                                   // Shown only while the item list is empty; its text depends on
                                   // the current status.
                                   MessageStatusBanner(uiState.status)
                               }
                },
                onRefresh = onRefreshLoad,
                refreshing = currentShouldRefresh,
                enabled = true,
            )

        }
    }
}


@Composable
fun MessageStatusBanner(messageStatus: CardState, modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxWidth(1F), contentAlignment = Alignment.Center) {
        // Material Text takes LocalContentAlpha into its default colour, so this dims the message
        // to 54% opacity.
        CompositionLocalProvider(LocalContentAlpha provides 0.54F) {
            Text(
                text = when (messageStatus) {
                    // Only Empty has its own text; None and every other state show the not-loaded
                    // message.
                    CardState.Empty -> stringResource(R.string.status_empty)
                    else -> stringResource(R.string.status_not_loaded)
                }
            )
        }
    }
}
