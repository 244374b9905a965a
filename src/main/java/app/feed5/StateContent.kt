/*
 * Picks what AnimatedContent shows for each PageState: a full-width bar while loading, the feed
 * for content, and full-size messages for the error and empty states. The constructor holds the
 * callbacks, so the content lambda can reach them from within the AnimatedContentScope receiver.
 */
package app.feed5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.ixralia.fril.R.string
import app.listing.Banner.AdminBanner
import app.listing.Timeline.Item
import app.ui.ActionBar
import app.ui.FullWidthBarWithModifier
import app.ui.IconLabelPair
import app.ui.contentStyle

class StateContent(
    val state: TimelineState,
    val onRetry: () -> Unit,
    val onItemClick: (AdminBanner) -> Unit,
    val onItemLongClick: (Int, Item) -> Unit,
    val onItemAction: (Int, Item, Boolean) -> Unit,
    val onEmpty: () -> Unit,
    val onError: () -> Unit,
    val onSelectChanged: (Boolean) -> Unit,
    val theme: IconLabelPair,
    val onAction: () -> Unit,
) {
    @Composable
    fun AnimatedContentScope.TargetContent(type: PageState) {
        when (type) {
            PageState.Loading -> FullWidthBarWithModifier(modifier = Modifier.padding(bottom = AppBarHeight, ),)

            // Callbacks are renamed on the way in: onRetry becomes onShowNextScreen, onEmpty
            // becomes onHideNextScreen, onError becomes onLoadMore and onSelectChanged becomes
            // onScroll. Follow this mapping, not the names, when tracing behaviour.
            PageState.Content -> FeedContent(state = this@StateContent.state, onShowNextScreen = this@StateContent.onRetry, onBannerClick = this@StateContent.onItemClick, onItemClick = this@StateContent.onItemLongClick, onLike = this@StateContent.onItemAction, onHideNextScreen = this@StateContent.onEmpty, onLoadMore = this@StateContent.onError, onScroll = this@StateContent.onSelectChanged, icons = this@StateContent.theme,)

            PageState.Error -> ActionBar(text = string.error_retry, onAction = this@StateContent.onAction, modifier = Modifier.fillMaxSize().contentStyle(), contentPadding = PaddingValues(vertical = 64.dp),)

            // Only the error state offers an action, wired to onAction; the empty state passes
            // null, so its message has no action.
            PageState.Empty -> ActionBar(text = string.empty, onAction = null, modifier = Modifier.fillMaxSize().contentStyle(), contentPadding = PaddingValues(vertical = 64.dp),)
        }
    }
}
