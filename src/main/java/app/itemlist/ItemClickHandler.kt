/*
 * Adapts an (index, item) callback to a one-argument item callback by fixing the index.
 */
package app.itemlist

import app.itemdetail.R2P2Recommends.RecommendItem

class ItemClickHandler(
	val onClick: (Int, RecommendItem) -> Unit,
	val index: Int
) : (RecommendItem) -> Unit {
	override fun invoke(item: RecommendItem) {
		onClick(index, item)
	}
}
