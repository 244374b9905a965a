/*
 * Screen event for category selection on the outlet tab; createParameters builds three setTo
 * entries, embedding pageType in the screen_gp1 text, passing dialogTitle as screen_gp2, and
 * sending a null userId as an empty user_id.
 */
package analytics

class OutletSaleCategorySelect(userId:Int?, pageType:String, dialogTitle:String):GA4Screen(name="select_category_outlettab", title="さがす_カテゴリ選択画面_アウトレット・SALEタブ", contentGroup="商品検索>検索画面", parameters=createParameters(userId, pageType, dialogTitle)){
    companion object {
        private fun createParameters(userId:Int?, pageType:String, dialogTitle:String)= listOf(
            "screen_gp1" setTo "アウトレット・SALE（${pageType}）",
            "screen_gp2" setTo dialogTitle,
            "user_id" setTo (userId?.toString()?:"")
        )
    }
}
