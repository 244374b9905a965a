/*
 * Holds the selected tab index, which defaults to SHOP's ordinal, and a flag for including
 * sold-out items.
 */
package profile

data class ProfileTabsUiState(
    val selectedTab: Int = ProfileTab.SHOP.ordinal,
    val isIncludingSoldOut: Boolean = false
)
