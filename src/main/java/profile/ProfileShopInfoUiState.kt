/*
 * Immutable loading flags; a fresh instance means first load, not yet loading.
 */
package profile

data class ProfileShopInfoUiState(
    val isLoading: Boolean = false,
    val isFirstLoading: Boolean = true
)
