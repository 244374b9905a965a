/*
 * Read-only contract for the identity, brand, category, price and redeem fields that a search item
 * exposes.
 */
package app.itemdetail

interface SearchItemInfo {
  val userId : Int
  val itemId : Long
  val brandId : Int
  val brandName : String?
  val categoryId : Int
  val redeemText : String?
  val name : String?
  val price : Int
}
