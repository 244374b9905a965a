package app.brand

/**
 * What the brand selection list shows: the load state, the typed query and the brand groups.
 */
interface BrandSearchUiState {
    val loadingState: LoadState2
    val searchQuery: String
    val brandList: List<BrandPickupGroup>

    enum class LoadState2 { Loading, Loaded, Error }
}
