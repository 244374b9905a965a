/*
 * Builds the item detail lazy list content as a LazyListScope lambda: header, summary, shipment
 * subtypes, seller and comment rows, then the recommended items, then a bottom spacer. Each fixed
 * row is a small wrapper class built from this class's constructor states and callbacks and keyed
 * by an ItemDetailSection value.
 */
package app.itemdetail.action

import androidx.compose.foundation.lazy.LazyListScope
import comment.CommentEvent
import comment.CommentState
import itemheader.ItemHeaderEvent
import itemheader.ItemHeaderState
import iteminfo.ItemDetailEvent
import iteminfo.ItemInfoUiState
import iteminfo.ShipmentSubtypesState
import placeholder.ItemPlaceholders
import telsano.TelsaNoEvent
import recommend.RecommendedItemsStateHolder
import recommend.recommendedItems
import seller.SellerEvent
import seller.SellerState
import shared.ItemDetailScope

class ItemDetailLazyListContent(
    private val stateHolder: RecommendedItemsStateHolder,
    private val placeholders: ItemPlaceholders,
    private val onItemClick: (Any?, Any?) -> Unit,
    private val uiState: ItemInfoUiState,
    private val onTelsaNoClick: (TelsaNoEvent) -> Unit,
    private val sectionState: ItemHeaderState,
    private val onItemAction: (ItemHeaderEvent) -> Unit,
    private val scope: ItemDetailScope,
    private val onSubtypeClick: (ItemDetailEvent) -> Unit,
    private val itemId: Long,
    private val sellerState: ShipmentSubtypesState,
    private val sellerData: SellerState,
    private val onSellerAction: (SellerEvent) -> Unit,
    private val commentState: CommentState,
    private val onCommentAction: (CommentEvent) -> Unit
) : (LazyListScope) -> Unit {
    /**
     * Rows are added in call order, which is also their display order.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        val headerItem = ItemDetailHeaderItem(
            uiState,
            onTelsaNoClick,
            sectionState,
            onItemAction,
            scope,
        )
        // Lazy list keys must be unique, so each ItemDetailSection value can be used for only one
        // row here; scroll position and item state follow the key across recompositions.
        lazyListScope.item(key = ItemDetailSection.ItemInfo) {
            headerItem.Content(this)
        }
        val summaryItem = ItemDetailSummaryItem(
            uiState,
            onSubtypeClick,
            itemId
        )
        lazyListScope.item(key = ItemDetailSection.ItemDetail) {
            summaryItem.Content(this)
        }
        // sellerState here is the ShipmentSubtypesState; the seller row gets its data from
        // sellerData, and onSubtypeClick serves both this row and the summary row.
        val subtypesItem = ShipmentSubtypesItem(
            sellerState,
            uiState,
            onSubtypeClick
        )
        lazyListScope.item(key = ItemDetailSection.ItemDetailSubtypesForShipment) {
            subtypesItem.Content(this)
        }
        val sellerItem = SellerItem(sellerData, onSellerAction)
        lazyListScope.item(key = ItemDetailSection.ItemDetailSeller) {
            sellerItem.Content(this)
        }
        val commentItem = CommentItem(commentState,onCommentAction)
        lazyListScope.item(key = ItemDetailSection.ItemDetailComment) {
            commentItem.Content(this)
        }
        // recommendedItems adds its rows between the comment row and the bottom spacer, so
        // recommendations appear after comments.
        lazyListScope.recommendedItems(
            stateHolder,
            placeholders,
            onItemClick
        )
        // The spacer is added last, so its bottomBar-derived height pads the end of the list.
        val bottomMarginItem = BottomMarginItem(
            uiState
        )
        lazyListScope.item(key = ItemDetailSection.BottomMargin) {
            bottomMarginItem.Content(this)
        }
    }
}
