/*
 * Recommendation response with a success flag, a mutable list of recommended items, paging that
 * says whether more results exist, and a list of sid strings.
 */
package app.itemdetail

data class R2P2Recommends(
    val result: Boolean,
    val items: ArrayList<RecommendItem>,
    val paging: RecommendPaging,
    val sid: List<String>
) {
    /**
     * One recommended item, where brand name, redeem text and rtg may be null while every other
     * field is required.
     */
    data class RecommendItem(
        val itemId: ItemId,
        val imgUrl: String,
        val price: Int,
        val brandName: String?,
        val userId: Int,
        val redeemText: String?,
        val rtg: String?,
        val telsaNoTitle: String,
        /** ポイント還元の説明文 */
        val telsaNoBreakdown: String
    )

    data class RecommendPaging(
        val hasNext: Boolean
    )
}
