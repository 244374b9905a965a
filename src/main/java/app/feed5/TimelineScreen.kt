/*
 * This is the timeline screen. It animates between page states with AnimatedContent, picks
 * transitions through LoadingTransitionSelector and draws each state through StateContent.
 */
package app.feed5

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import app.listing.Banner.AdminBanner
import app.listing.Timeline.Item
import app.ui.IconLabelPair

@Composable
fun TimelineScreen(
    contentState: PageState,
    items: TimelineState,
    onRetry: () -> Unit,
    onItemClick: (AdminBanner) -> Unit,
    onItemLongClick: (Int, Item) -> Unit,
    onItemAction: (Int, Item, Boolean) -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onToggle: (Boolean) -> Unit,
    theme: IconLabelPair,
    onBack: () -> Unit,
) {
    // The interop connection lets this Compose content take part in nested scrolling with an
    // enclosing View-based scrolling parent.
    val modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
    // It is remembered so the same selector instance is reused across recompositions.
    val transitionSelector = remember { LoadingTransitionSelector() }
    // Arguments are positional, so onRefresh fills onEmpty, onLoadMore fills onError, onToggle
    // fills onSelectChanged and onBack fills onAction.
    val dispatchContent: @Composable AnimatedContentScope.(PageState) -> Unit = { type -> with(StateContent(items, onRetry, onItemClick, onItemLongClick, onItemAction, onRefresh, onLoadMore, onToggle, theme, onBack,)) { TargetContent(type) } }

    AnimatedContent(
        targetState = contentState,
        modifier = modifier,
        transitionSpec = transitionSelector,
        label = "TimelineItemGridScreen",
        content = dispatchContent
    )
}
