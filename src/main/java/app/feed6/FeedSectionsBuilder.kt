/*
 * Builds the home feed's lazy list from a HomeBannerState, as a function that can be handed to a
 * lazy list as its content. Big banners, small banners, liked items and the TelsaNo items are each
 * added as one keyed item, and only when their data is non-empty. A section header follows, and it
 * is always added. Timeline items are then laid out in grid rows of spanCount items, with a
 * loading footer when more pages exist, or an empty-message item when there are no timeline items.
 * The builder only decides order, keys and presence, and drawing is left to the content lambdas
 * passed in.
 */
package app.feed6

import androidx.compose.foundation.lazy.LazyListScope
import app.listing.Banner
import app.listing.Timeline
import app.ui.IconLabelPair
import mylist.model.MyListItem
import kotlin.math.ceil

// ── バナーセクションビルダー ────────────────────────────────────

/** フィードセクションのビルダー。各セクションのコンテンツ関数を受け取り、LazyColumnの中身を構築する。 */
internal class FeedSectionsBuilder(
    private val uiState: HomeBannerState,
    private val spanCount: Int,
    private val bigBannerContent: (Banner) -> Unit,
    private val smallBannerContent: (Int, Banner) -> Unit,
    private val likedHeaderContent: () -> Unit,
    private val likedItemContent: (Int, MyListItem) -> Unit,
    private val priceFormatter: IconLabelPair,
    private val telsaNoItemContent: (Int, Timeline.Item) -> Unit,
    private val gridItemContent: (Int, Timeline.Item, Boolean) -> Unit,
    private val loadingFooterContent: (Int, Timeline.Item) -> Unit,
) : (LazyListScope) -> Unit {
    /** セクションを構築する。空のセクションは追加しない。 */
    override operator fun invoke(state: LazyListScope) {
        val uiState = uiState
        if (uiState.bigBanners.isNotEmpty()) {
            val key = HomeTab.BigBanners
            // Each section uses its HomeTab value as both key and content type, so a section keeps
            // its identity in the list when it is rebuilt.
            state.item(key, key) { with(RecommendationItemContent(uiState, bigBannerContent)) { invoke() } }
        }
        if (uiState.smallBanners.isNotEmpty()) {
            val key = HomeTab.SmallBanners
            state.item(key, key) { PaddedItemContent(uiState, smallBannerContent)(this) }
        }
        if (uiState.banners().isNotEmpty()) {
            val key = HomeTab.LikedItems
            state.item(key, key) {
                ActionItemContent(uiState, likedHeaderContent, likedItemContent, priceFormatter)(this)
            }
        }
        if (uiState.items().isNotEmpty()) {
            val key = HomeTab.TelsaNoItems
            state.item(key, key) { TextItemContent(uiState, telsaNoItemContent, priceFormatter)(this) }
        }
        val headerKey = HomeTab.SectionHeader
        state.item(headerKey, headerKey, TimelineComposables.itemLabelContent)
        val size = uiState.timelineItems.size
        if (size > 0) {
            // spanCount個ずつ1行にまとめる
            val rows = ceil(size.toFloat() / spanCount).toInt()
            state.items(rows, contentType = TabIndexMapper()) { index ->
                ItemGridRow(
                    index,
                    spanCount,
                    size,
                    uiState,
                    gridItemContent,
                    loadingFooterContent,
                    priceFormatter,
                )
            }
            // The footer can follow only a non-empty grid. With zero items the empty message is
            // shown instead, even when hasMorePages is true.
            if (uiState.hasMorePages) {
                val footerKey = HomeTab.LoadingFooter
                state.item(footerKey, footerKey, TimelineComposables.itemDividerContent)
            }
        } else {
            val emptyKey = HomeTab.EmptyMessage
            state.item(emptyKey, emptyKey, TimelineComposables.itemPlaceholderContent)
        }
    }
}
