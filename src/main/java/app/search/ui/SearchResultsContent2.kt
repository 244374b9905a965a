/*
 * Fills a lazy list with search results. A banner always comes first, then one of two things: the
 * error item, which hides every result, or, when there are events, the results split into two
 * grids around a keyword row and followed by a footer. With no error and no events, only the
 * banner appears.
 */
package app.search.ui

import app.messaging.UiString
import app.ui.IconLabelPair
import androidx.compose.foundation.lazy.LazyListScope
import t6.AdView

class SearchResultsContent2(
    val error: UiString?,
    val state: SearchFilterStore,
    val stickyKeySize: Int,
    val columnCount: Int,
    val headerItem: IconLabelPair,
    val onItemClick: Function2<Any?, Any?, Unit>,
    val itemContent: Function3<Any?, Any?, Any?, Unit>,
    val onSuggestionClick: Function1<Any?, Unit>,
    val shouldShow: Boolean,
    val shopStatus: AdView,
    val onAdSelected: Function2<Any?, Any?, Unit>,
    val showAlert: Function0<Unit>
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        val bannerKey = EnterToolCall.Banner
        // Each fixed item passes the same value as both its key and its content type.
        lazyListScope.item(bannerKey, bannerKey, SuggestionItemContent(this.state, this.onSuggestionClick, this.shouldShow, this.shopStatus))

        val error = this.error
        if (error != null) {
            val errorKey = EnterToolCall.ErrorMessage
            lazyListScope.item(errorKey, errorKey, SuggestionListItem(this.state, error, this.onAdSelected, this.showAlert))
        } else if (!this.state.events.isEmpty()) {
            val items = this.state.events
            
            val headerSize = items.size
            // Takes the smaller of stickyKeySize and the event count. With 10 events and
            // stickyKeySize 6, the first grid gets 6, the keyword row follows and the second grid
            // gets 4. With 4 events, the first grid gets all 4 and no second grid is built.
            val firstBatchSize = if (this.stickyKeySize > headerSize) items.size else this.stickyKeySize
            
            app.search.ui.ResultGrid(
                lazyListScope,
                this.columnCount,
                firstBatchSize,
                this.state,
                this.headerItem,
                this.onItemClick,
                this.itemContent,
                0
            )

            // The remaining results follow the keyword row, starting after the first batch
            if (items.size > this.stickyKeySize) {
                val keywordKey = EnterToolCall.Keyword
                lazyListScope.item(keywordKey, keywordKey, TagListItem(this.state, this.onAdSelected, this.showAlert))
                
                app.search.ui.ResultGrid(
                    lazyListScope,
                    this.columnCount,
                    items.size - this.stickyKeySize,
                    this.state,
                    this.headerItem,
                    this.onItemClick,
                    this.itemContent,
                    this.stickyKeySize
                )
            }

            // The size test here is the exact opposite of the one above, so EnterToolCall.Keyword
            // is added at most once. Lazy list keys must be unique, so the two blocks must never
            // both run.
            if (this.state.recentKeywords != null && items.size <= this.stickyKeySize) {
                val keywordHeaderKey = EnterToolCall.Keyword
                lazyListScope.item(keywordHeaderKey, keywordHeaderKey, HeaderListItem(this.state, this.onAdSelected, this.showAlert))
            }

            val footerKey = EnterToolCall.Footer
            lazyListScope.item(footerKey, footerKey, StatusMessageItem(this.state))
        }
    }
}
