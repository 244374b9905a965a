/*
 * Follow button state that defaults to not following, idle and hidden.
 */
package profile

data class ProfileFollowButtonUiState(
    val isFollowing: Boolean = false,
    val isProcessing: Boolean = false,
    val isVisible: Boolean = false
)
