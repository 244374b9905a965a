/*
 * UI state for the profile header; every field defaults to empty or false.
 */
package profile

data class ProfileHeaderUiState(
        val shopName: String = "",
        val userName: String = "",
        val isOfficialIconVisible: Boolean = false,
        val shopImageUrl: String = "",
        val userImageUrl: String = ""
)
