/*
 * Top-level timeline recommendation view. It animates between the Loading, Content and Error
 * bodies, keyed on a ComposableSettingsItems value, and lets TimelineStateContent draw each body.
 * Every callback and the paging state are captured at construction and passed on unchanged. The
 * only things this layer adds are the transition and nested-scroll interop.
 */
package app.feed6

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.ui.IconLabelPair
import app.listing.Banner
import app.listing.Timeline
import mylist.model.MyListItem
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

/**
 * Takes the same callbacks as TimelineStateContent, plus the target type that drives the
 * animation.
 */
internal class TimelineRecommendationContent(
    private val type: ComposableSettingsItems,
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
     * Must be called from composition, because AnimatedContent and the remembered transition spec
     * need it.
     */
    @Composable
    operator fun invoke() {
        // The content lambda uses targetType, not type, so an outgoing body keeps drawing its own
        // state while it animates out. run is needed because invoke is an AnimatedContentScope
        // extension: the lambda's receiver supplies the scope and the new instance supplies the
        // dispatch receiver. The interop connection lets this content take part in an enclosing
        // View-based nested scroll. remember keeps a single mapper across recompositions.
        AnimatedContent(
            targetState = type,
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection(), null),
            transitionSpec = remember { LoadStateKeyMapper() },
            label = "TimelineRecommendationScreen",
        ) { targetType ->
            TimelineStateContent(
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
                onEmptyAction = onEmptyAction,
            ).run { invoke(targetType) }
        }
    }
}
