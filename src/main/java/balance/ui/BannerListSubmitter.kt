/*
 * Hands each new banner item list to the balance activity's banner adapter through submitList.
 */
package balance.ui

import app.sell.adapter.BannerItemAdapter.AdapterItem
import jp.co.ixralia.fril.ui.balance.BalanceActivity

class BannerListSubmitter(private val activity: BalanceActivity) : (List<AdapterItem>) -> Unit {
    override fun invoke(newList: List<AdapterItem>) {
        activity.bannerAdapter.submitList(newList)
    }
}
