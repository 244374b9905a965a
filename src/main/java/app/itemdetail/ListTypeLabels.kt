/*
 * Maps each listing method to a fixed display label, and because the when has no else branch, any
 * new ListingMethod value needs a label here before this compiles.
 */
package app.itemdetail

fun ListingMethod.toLabel(): String {
    return when (this) {
        ListingMethod.Unspecified -> "未選択"
        ListingMethod.Barcode -> "バーコード"
        ListingMethod.Kataban -> "型番出品App"
        ListingMethod.BelongingList -> "持ち物リスト"
        ListingMethod.BelongingListIchibaWeb -> "市場持ち物リストWeb"
        ListingMethod.BelongingListIchibaApp -> "市場持ち物リストApp"
    }
}
