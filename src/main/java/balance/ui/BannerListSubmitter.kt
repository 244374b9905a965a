package balance.ui

import jp.co.ixralia.fril.ui.balance.BalanceActivity

/**
 * Passes banner lists to the activity's banner adapter.
 */
class BannerListSubmitter(private val activity: BalanceActivity) : (List<Any>) -> Unit {
    override fun invoke(newList: List<Any>) {
        activity.bannerAdapter.submitList(newList)
    }
}
