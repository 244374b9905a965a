package app.itemdetail

/**
 * How an item's authenticity is covered; AuthenticityStatus.getAuthenticity picks one.
 */
enum class AuthenticityType {
    POST_AUTHENTICITY,
    PRE_AUTHENTICITY,
    OFFICIAL_SHOP,
    INVALID_SELLER,
    NOT_COVERED
}
