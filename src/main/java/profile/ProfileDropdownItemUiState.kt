/*
 * Dropdown state where the menu is hidden, share is shown and there are no entries by default.
 */
package profile

internal data class ProfileDropdownItemUiState(
    val isDropDownMenuVisibility: Boolean = false,
    val isShareMenuVisible: Boolean = true,
    val listOfMenu: List<DropdownContent> = emptyList()
)
