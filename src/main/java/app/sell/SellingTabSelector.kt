/*
 * Responds to any activity result while ignoring its code and data. It refreshes the cash-back
 * configuration, then selects the selling tab and force-reloads it.
 */
package app.sell

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.valdazo.ui.ValdaZoTabType as ListingTab
import jp.co.ixralia.fril.ui.itemlist.SellItemListActivity

/**
 * 画面から戻った後のコールバック。
 * スーパー還元の設定を読み直し、出品中タブへ切り替えて再ロードする。
 */
internal class SellingTabSelector(
    private val activity: SellItemListActivity
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.viewModel.run {
            fetchCashBackConfig()
            val tab = ListingTab.SELLING
            selectedTab = tab
            fetchItems(tab, true)
        }
    }
}
