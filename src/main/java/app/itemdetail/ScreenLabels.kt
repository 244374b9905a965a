/*
 * Maps each screen path to a fixed display label, and with no else branch, a new ScreenPath value
 * needs a label here before this compiles.
 */
package app.itemdetail

fun ScreenPath.toLabel(): String {
    return when (this) {
        ScreenPath.Home -> "ホーム画面"
        ScreenPath.Drawer -> "ドロワー"
        ScreenPath.BelongingList -> "持ち物リスト"
        ScreenPath.BelongingListIchibaWeb -> "市場持ち物リストWeb"
        ScreenPath.BelongingListIchibaApp -> "市場持ち物リストApp"
        ScreenPath.Other -> "その他"
    }
}
