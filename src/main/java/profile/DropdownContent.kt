/*
 * Data holder pairing a profile menu type with a title string resource and a visibility flag.
 */
package profile

data class DropdownContent(
    val type: ProfileMenuType,
    val titleResId: Int,
    val isVisible: Boolean
)
