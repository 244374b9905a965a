/*
 * Pairs a list of items with a nullable cursorMark. Each Item implements SearchItemInfo.
 */
package app.items3

import app.itemdetail.SearchItemInfo

data class UserItems(
	val items: ArrayList<Item>,
	val cursorMark: String?
) {
	data class Item(
		override val itemId: Long,
		val imgUrl: String,
		override val price: Int,
		val soldOut: Boolean,
		override val brandName: String?,
		val informalBrandName: String?,
		val liked: Boolean,
		override val name: String?,
		override val categoryId: Int,
		override val brandId: Int,
		override val redeemText: String?,
        override val userId: Int,
	) : SearchItemInfo {
		/**
		 * Returns a new Item in which only liked differs. The other fields are passed by position
		 * in declaration order, so any change to Item's constructor must be mirrored here.
		 */
		fun withLiked(liked: Boolean) = Item(
            itemId,
            imgUrl,
            price,
            soldOut,
            brandName,
            informalBrandName,
            liked,
            name,
            categoryId,
            brandId,
            redeemText,
            userId
        )
	}
}
