/*
 * Holds the observable state of an item detail screen: Compose state holders for stock, summary,
 * order and loading, plus snapshot lists for content rows, delivery rows and shipping tags. The
 * setters build a copied value and write it back, so readers of the state see each change. Content
 * setters find entries by fixed position in contents, so that list's order must stay as built
 * here.
 */
package app.itemdetail2

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.ui.compose.ListState
import app.itemdetail2.section.SectionState

class ItemDetailState {
    val stockInfo = mutableStateOf(StockItemInfo())

    val loadingCount = mutableIntStateOf(0)

    /** Height of the screen's bottom bar, by which the content is inset. */
    val bottomBarHeight = mutableIntStateOf(0)

    val summary = mutableStateOf(ItemSummary())

    val orderInfo = mutableStateOf(ItemOrder(false))

    val sectionState = SectionState()

    val listState = ListState()

    /**
     * Order is relied on: index 0 is the Category with three breadcrumbs and index 1 is the Size
     * banner. The setters cast by position and throw ClassCastException if another item is there.
     */
    val contents = mutableStateListOf<ListItem>(
        Category(breadcrumbs = listOf(Breadcrumb(), Breadcrumb(), Breadcrumb())),
        BannerItem.Size(),
        BannerItem.Brand(),
        StatusContent.Status()
    )

    val infoRows = mutableStateListOf<DeliveryOption>(
        DeliveryOption.ShippingCharge(),
        DeliveryOption.DeliveryMethod(),
        DeliveryOption.ShippingDate(),
        DeliveryOption.ShippingFrom()
    )

    val stockFlags = ItemBadges()

    val shippingStatuses = mutableStateListOf(
        ItemTag(ItemTag.Type.INCLUDED_SHIPPING, false),
        ItemTag(ItemTag.Type.EXCLUDED_SHIPPING, false),
        ItemTag(ItemTag.Type.ANONYMOUS_DELIVERY, false),
        ItemTag(ItemTag.Type.NOW_AVAILABLE, false)
    )

    /**
     * Replaces the third breadcrumb (index 2) with the given id and name, then writes a copied
     * Category back into slot 0 so the list records a change.
     */
    fun setCategoryName(categoryId: Int, name: String) {
        var category = contents[0] as Category
        var breadcrumbs = category.breadcrumbs.toMutableList()
        var index = 2
        var oldBreadcrumb = breadcrumbs[index]
        oldBreadcrumb = oldBreadcrumb.copy(id = categoryId, name = name)
        breadcrumbs[index] = oldBreadcrumb
        var item = contents[0] as Category
        var updated = item.copy(breadcrumbs = breadcrumbs)
        contents[0] = updated
    }

    fun setOrderProcessing(value: Boolean) {
        var state = orderInfo.value.copy(isOrderProcessing = value)
        var result = orderInfo
        result.value = state
    }

    /**
     * Sets the Size banner's isClickable from isVisible; setSizeEnabled below sets its isVisible
     * field instead.
     */
    fun setSizeVisible(isVisible: Boolean) {
        var size = contents[1] as BannerItem.Size
        var updated = size.copy(isClickable = isVisible)
        contents[1] = updated
    }

    fun setSizeName(name: String) {
        var size = contents[1] as BannerItem.Size
        var updated = size.copy(contents = name)
        contents[1] = updated
    }

    fun setSizeEnabled(isVisible: Boolean) {
        var size = contents[1] as BannerItem.Size
        var updated = size.copy(isVisible = isVisible)
        contents[1] = updated
    }

    fun setStockVisible(isVisible: Boolean) {
        var currentStock = stockInfo.value
        var updatedStock = currentStock.copy(isVisible = isVisible)
        var stock = stockInfo
        stock.value = updatedStock
    }

    /**
     * Writes straight to the isVisible and isLoading properties of listState.
     */
    fun setStockFlags(isStockVisible: Boolean, isTransitioning: Boolean) {
        var list = listState
        list.isVisible = isStockVisible
        list.isLoading = isTransitioning
    }

    /**
     * Returns without change when no tag has this type; otherwise a new ItemTag replaces the old
     * entry, so the list notices the swap.
     */
    fun setShippingVisible(type: ItemTag.Type, isVisible: Boolean) {
        var statuses = shippingStatuses
        var index = statuses.indexOfFirst { it.tag == type }
        var found = index >= 0
        if (!found) return
        var item = statuses[index]
        var updated = ItemTag(item.tag, isVisible)
        statuses[index] = updated
    }
}
