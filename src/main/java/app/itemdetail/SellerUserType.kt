/*
 * Maps seller kinds to integer codes; UNKNOWN (-1) is the seller type SearchResultItem uses when
 * none is given.
 */
package app.itemdetail

enum class SellerUserType(val type: Int) {
  BUSINESS(1),
  CUSTOMER(2),
  UNKNOWN(-1);

  companion object
}
