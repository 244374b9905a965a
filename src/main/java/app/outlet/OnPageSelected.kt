package app.outlet

import analytics.ClickOutletTabGenderColumn
import analytics.Ga4Screen
import app.outlet3.Audience
import app.outlet3.toName

/**
 * The tab click is reported on every selection, including a reselect of the current page.
 */
fun OutletViewModel.onPageSelected(page: Audience) {
    val registry = userRegistry
    analytics.sendEvent(ClickOutletTabGenderColumn(page.toName(), registry.genderValue()))
    // Only switch and reload when a different page was chosen
    if (page != currentPage) {
        uiState.selectedPage = page
        uiState.isRefreshing = false
        // A non-refreshing load, since the flag was cleared just above.
        loadPage(page, false)
        analytics.sendScreen(Ga4Screen.Outlet(page.toName(), registry.genderValue()))
    }
}
