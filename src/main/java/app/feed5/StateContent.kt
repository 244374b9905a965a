package app.feed5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R.string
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
            // Bottom padding keeps the loading bar clear of the app bar height.
            PageState.Loading -> FullWidthBarWithModifier(modifier = Modifier.padding(bottom = AppBarHeight, ),)

            // The trailing null is passed positionally, so it must stay the last argument in
            // order.
            PageState.Content -> FeedContent(state = this@StateContent.state, onRetry = this@StateContent.onRetry, onItemClick = this@StateContent.onItemClick, onItemLongClick = this@StateContent.onItemLongClick, onItemAction = this@StateContent.onItemAction, onEmpty = this@StateContent.onEmpty, onError = this@StateContent.onError, onSelectChanged = this@StateContent.onSelectChanged, icons = this@StateContent.theme, null,)

            // The error view offers a retry action through onAction; the empty view below passes
            // null, so it shows no action.
            PageState.Error -> ActionBar(text = string.ic, onAction = this@StateContent.onAction, modifier = Modifier.d(1.0f).contentStyle(), contentPadding = PaddingValues(vertical = 64.dp),)

            PageState.Empty -> ActionBar(text = string.res_empty, onAction = null, modifier = Modifier.d(1.0f).contentStyle(), contentPadding = PaddingValues(vertical = 64.dp),)
        }
    }
}
