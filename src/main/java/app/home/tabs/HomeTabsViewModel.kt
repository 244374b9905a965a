/*
 * Holds the home tab list, chosen once when the view model is built. Signed-in users get an order
 * that starts with the recommendation tab and ends with the current and my-list tabs. Everyone
 * else gets a shorter order that starts with the current tab and has neither of those two. A
 * remote-config flag can then drop the furusato-tax web-view tab, and the final list is wrapped in
 * TabsState.
 */
package app.home.tabs

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.listing.ListingTab
import jp.co.ixralia.fril.model.remoteconfig.RemoteConfigRepository
import user.UserRegistry
import jp.co.ixralia.fril.model.remoteconfig.RemoteConfigKey

@HiltViewModel
class HomeTabsViewModel @Inject constructor(
    userRegistry: UserRegistry, remoteConfigRepository: RemoteConfigRepository
) : ViewModel() {
    /**
     * The login state is read only here, so signing in later does not change the tabs of an
     * existing view model.
     */
    val tabs: List<ListingTab> = when (userRegistry.isLoggedIn()) {
        true -> {
            mutableListOf(
                ListingTab.recommendTab,
                ListingTab.WebViewTab.furusatoTax,
                ListingTab.outletTab,
                ListingTab.WebViewTab.official,
                ListingTab.WebViewTab.foodGoods,
                ListingTab.CategoryTab.ladies,
                ListingTab.CategoryTab.mens,
                ListingTab.CategoryTab.cosmetics,
                ListingTab.CategoryTab.hobby,
                ListingTab.CategoryTab.handmade,
                ListingTab.CategoryTab.electronics,
                ListingTab.CategoryTab.kids,
                ListingTab.CategoryTab.interior,
                ListingTab.currentTab,
                ListingTab.myListTab,
            )
        }

        false -> {
            mutableListOf(
                ListingTab.currentTab,
                ListingTab.WebViewTab.furusatoTax,
                ListingTab.outletTab,
                ListingTab.WebViewTab.official,
                ListingTab.WebViewTab.foodGoods,
                ListingTab.CategoryTab.ladies,
                ListingTab.CategoryTab.cosmetics,
                ListingTab.CategoryTab.handmade,
                ListingTab.CategoryTab.kids,
                ListingTab.CategoryTab.interior,
                ListingTab.CategoryTab.hobby,
                ListingTab.CategoryTab.mens,
                ListingTab.CategoryTab.electronics,
            )
        }
    }.apply {
        // When the flag is false, the tab is removed before the list is exposed, so the list's
        // size and indices already leave it out.
        if (remoteConfigRepository.getOrDefault(RemoteConfigKey.HOME_FURUSATO_TAX_TAB_20241001)
                .not()
        ) {
            remove(ListingTab.WebViewTab.furusatoTax)
        }
    }

    val tabState = TabsState(tabs)
}
