package app.home.tabs

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.listing.ListingTab

/**
 * The home screen's tabs and the requests its pager serves: selectedIndex is a tab to move to (-1
 * when none is pending, see ScrollToStartRef), showBackToTop asks the current page to scroll back to
 * its top (cleared by ResetFlagRef).
 */
class TabsState(@JvmField val tabs: List<ListingTab>) {
    @JvmField
    val selectedIndex = mutableIntStateOf(-1)
    @JvmField
    val showBackToTop = mutableStateOf(false)
}
