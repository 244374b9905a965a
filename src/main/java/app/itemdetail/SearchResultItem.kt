/*
 * Carries one search result's display, pricing, discount, brand, redeem, authenticity and seller
 * data, and exposes its shared fields through SearchItemInfo.
 */
package app.itemdetail

/**
 * Only itemId, imageUrl, price, isSoldOut, brandName and isLiked must be passed; every other field
 * defaults to 0, null, an empty string or SellerUserType.UNKNOWN.
 */
data class SearchResultItem(
  val timelineId: Long             = 0,
  override val itemId: Long,
  val imageUrl: String?,
  override val name: String?                 = null,
  override val price: Int,
  val discount: Discount?      = null,
  val isSoldOut: Boolean,
  override val userId              : Int = 0,
  override val brandId             : Int = 0,
  override val brandName           : String?,
  val informalBrandId      : Int = 0,
  val informalBrandName    : String? = null,
  val isLiked: Boolean,
  val prInfo: PrInfo?              = null,
  override val redeemText : String?      = null,
  val totalRedeemRate      : Int = 0,
  val totalRedeemAmount    : Int = 0,
  val redeemList           : String? = null,
  val telsaNoTitle       : String  = "",
  val telsaNoBreakdown   : String  = "",
  val suggestedPrice       : Int     = 0,
  override val categoryId          : Int = 0,
  val authenticityItemStatus : String  = "",
  val authenticityBadgeType  : AuthenticityType? = null,
  val sellerUserType         : SellerUserType     = SellerUserType.UNKNOWN,
  val categoryVerticalDetails: List<List<String>>? = null
) : SearchItemInfo
