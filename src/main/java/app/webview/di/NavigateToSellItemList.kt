package app.webview.di

import android.content.Intent
import app.intercept.RouteResult
import jp.co.ixralia.fril.ui.webview.WebViewFragment

class NavigateToSellItemList(
    private val fragment: WebViewFragment
) : (RouteResult) -> Unit {
    /**
     * Only HandledRoute opens the sell item list; every other RouteResult is ignored.
     */
    override fun invoke(destination: RouteResult) {
        when (destination) {
            RouteResult.HandledRoute -> {
                // SellItemListActivity.Navigator.createIntent, named by class: it opens once that
                // screen is built and declared.
                val intent = Intent().setClassName(fragment.requireContext(), "jp.co.ixralia.fril.ui.itemlist.SellItemListActivity")
                fragment.startActivity(intent)
            }
        }
    }
}
