package app.sell

import app.valdazo.ui.ListingTab
import h.a_2
import h.b_2
import jp.co.ixralia.fril.ui.itemlist.SellItemListActivity

/**
 * 画面から戻った後のコールバック。
 * 一覧を更新し、出品中タブへ切り替えて再ロードする。
 */
internal class SellingTabSelector(
    private val activity: SellItemListActivity
) : b_2<a_2> {
    /**
     * Reload runs before the switch so the selling tab shows the refreshed list, and loadItems
     * forces a fresh load.
     */
    override fun a(value: a_2) {
        activity.viewModel.run {
            reload()
            val tab = ListingTab.SELLING
            selectTab(tab)
            loadItems(tab, true)
        }
    }
}
