/*
 * Acts on NavigationInterceptor's route results: HandledRoute starts SellItemListActivity from the
 * fragment through its Navigator intent, and every other result is ignored.
 */
package app.webview.di

import app.intercept.RouteResult
import jp.co.ixralia.fril.ui.itemlist.SellItemListActivity
import jp.co.ixralia.fril.ui.webview.WebViewFragment

class NavigateToSellItemList(
    private val fragment: WebViewFragment
) : (RouteResult) -> Unit {
    override fun invoke(destination: RouteResult) {
        when (destination) {
            RouteResult.HandledRoute -> {
                val intent = SellItemListActivity.Navigator.createIntent(fragment.requireContext())
                fragment.startActivity(intent)
            }
        }
    }
}
