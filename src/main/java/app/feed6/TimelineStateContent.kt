/*
 * Draws the body for one ComposableSettingsItems value. Loading shows a full-width bar, Content
 * shows SearchBar with the list callbacks, and Error shows an ActionBar. The value to draw comes
 * from the caller's animated transition, so this class keeps no state of its own.
 */
package app.feed6

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ActionBar
import app.ui.FullWidthBarWithModifier
import app.ui.IconLabelPair
import app.ui.verticalScroll
import app.listing.Banner
import app.listing.Timeline
import mylist.model.MyListItem

/**
 * Holds the callbacks that SearchBar needs, plus onEmptyAction for the Error view.
 */
internal class TimelineStateContent(
    private val state: HomeBannerState,
    private val onItemSelected: (Banner) -> Unit,
    private val onItemsChanged: (Int, Banner) -> Unit,
    private val onRetry: () -> Unit,
    private val onItemAction: (Int, MyListItem) -> Unit,
    private val onItemLike: (Int, Timeline.Item) -> Unit,
    private val onItemShare: (Int, Timeline.Item) -> Unit,
    private val onItemHidden: (Int, Timeline.Item, Boolean) -> Unit,
    private val onScrollEnd: () -> Unit,
    private val onRefresh: () -> Unit,
    private val pagingState: IconLabelPair,
    private val onEmptyAction: () -> Unit,
) {

    /**
     * Written as an AnimatedContentScope extension, so it can only be called where that scope is
     * the receiver, such as an AnimatedContent content lambda.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(type: ComposableSettingsItems) {
        when (type) {
            ComposableSettingsItems.Loading -> {
                // The bottom padding is paddingLarge, read as a dp count.
                FullWidthBarWithModifier(Modifier.padding(bottom = paddingLarge.dp))
            }
            ComposableSettingsItems.Content -> {
                // Receives every stored callback except onEmptyAction, and passes a null modifier.
                SearchBar(
                    state = state,
                    onItemSelected = onItemSelected,
                    onItemsChanged = onItemsChanged,
                    onRetry = onRetry,
                    onItemAction = onItemAction,
                    onItemLike = onItemLike,
                    onItemShare = onItemShare,
                    onItemHidden = onItemHidden,
                    onScrollEnd = onScrollEnd,
                    onRefresh = onRefresh,
                    pagingState = pagingState,
                    modifier = null,
                )
            }
            ComposableSettingsItems.Error -> {
                // Fills the available space with 64 dp of vertical content padding. Its action is
                // onEmptyAction, not onRetry.
                ActionBar(
                    text = 2131952450,
                    onAction = onEmptyAction,
                    modifier = Modifier.fillMaxSize().verticalScroll(),
                    contentPadding = PaddingValues(vertical = 64.dp),
                )
            }
        }
    }
}
