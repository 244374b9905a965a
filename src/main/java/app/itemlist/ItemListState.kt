package app.itemlist

import app.itemdetail.R2P2Recommends.RecommendItem

/**
 * Shared state for the item list: the items plus observable loading, refresh and error flags.
 */
class ItemListState {
	val itemsChannel = Q0.u_2<RecommendItem>()
	val items: Q0.u_2<RecommendItem> = itemsChannel

	val isFirstLoad = G0.x1_2.h(true)
	val isRefreshing = G0.x1_2.h(false)
	val hasError = G0.x1_2.h(false)
}
