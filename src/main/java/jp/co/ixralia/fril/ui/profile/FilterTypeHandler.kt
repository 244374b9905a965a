/*
 * Applies a sales-filter choice to the shop profile view model. It records whether sold-out items
 * are included, resets the banner animation, republishes the tab state with the same selected tab,
 * logs a screen event and reloads the items.
 */
package jp.co.ixralia.fril.ui.profile

import profile.AnimationMode
import profile.ProfileAnimationState
import profile.ProfileTab
import profile.ProfileTabsUiState
import profile.SalesFilter
import app.brands2.ShopProfileViewModel

class FilterTypeHandler(private val receiver: ShopProfileViewModel) : (SalesFilter) -> Unit {
    override fun invoke(filterType: SalesFilter) {
        with(receiver) {
            val includeSoldOut = filterType == SalesFilter.ALL
            // Choosing the filter already in effect returns early, so no reset, event or reload
            // happens.
            if (this.includeSoldOut == includeSoldOut) return
            this.includeSoldOut = includeSoldOut
            bannerState.value = ProfileAnimationState(option = AnimationMode.RESET)
            val selectedTab = filterState.value.selectedTab
            filterState.value = ProfileTabsUiState(selectedTab, includeSoldOut)
            val isBrand = currentTab == ProfileTab.USER.ordinal
            sendProfileScreenEvent(searchKeyword, isBrand, includeSoldOut)
            refreshItems(true)
        }
    }
}
