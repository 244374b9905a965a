/*
 * Handles a tab choice. The click is always tracked, but only a change of tab updates state,
 * reloads likes and logs a new screen view.
 */
package app.outlet

import analytics.ClickOutletTabGenderColumn
import analytics.GA4Screen
import app.outlet3.Audience
import app.outlet3.toName

fun OutletViewModel.onPageSelected(page: Audience) {
    val registry = userRegistry
    ga4Tracker.trackEvent(ClickOutletTabGenderColumn(page.toName(), registry.userId))
    // Only switch and reload when a different page was chosen
    if (page != getCurrentTab()) {
        uiState.tab.value = page
        uiState.isLoading.value = false
        updateLikeState(page, false)
        ga4Tracker.showScreen(GA4Screen.OutletHomeScreen(page.toName(), registry.userId))
    }
}
