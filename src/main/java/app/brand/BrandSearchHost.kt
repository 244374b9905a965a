package app.brand

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brand.BrandSearchUiState.LoadState2
import app.brands.BrandRepository
import jp.co.ixralia.fril.model.item.Brands
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The brand selection dialog's view model: loads the brand master (and the user's favourite
 * brands), filters it by the typed query and reports the picked brand on [eventChannel]
 * ([BrandSelectItem.DividerItem] closes the dialog without a pick).
 */
class BrandSearchHost(
    private val brandRepository: BrandRepository,
    private val favoriteSource: app.garravio.BrandRepository? = null,
) : ViewModel(), DefaultLifecycleObserver {

    enum class BrandsViewMode { Listing, Search, Favorite }

    val uiState = BrandSelectUiState()
    val eventChannel = Channel<BrandSelectItem>(Channel.UNLIMITED)

    private var allBrands: List<Brands.Brand> = emptyList()
    private var favorites: List<Brands.Brand> = emptyList()

    override fun onCreate(owner: LifecycleOwner) {
        if (allBrands.isEmpty()) load()
    }

    private fun load() {
        uiState.loadingState = LoadState2.Loading
        viewModelScope.launch {
            favoriteSource?.getFavoriteBrands()?.onSuccess { favorites = it }
            brandRepository.requestBrands()
                .onSuccess {
                    allBrands = it.brands
                    uiState.loadingState = LoadState2.Loaded
                    updateList()
                }
                .onFailure { uiState.loadingState = LoadState2.Error }
        }
    }

    private fun updateList() {
        val query = uiState.searchQuery.trim()
        fun List<Brands.Brand>.matching() = if (query.isEmpty()) this else filter {
            it.name.orEmpty().contains(query, ignoreCase = true) ||
                it.kanaName.orEmpty().contains(query, ignoreCase = true)
        }
        uiState.brandList = listOf(
            BrandPickupGroup(BrandPickupGroup.BrandPickupType.Favorite, favorites.matching()),
            BrandPickupGroup(BrandPickupGroup.BrandPickupType.All, allBrands.matching()),
        ).filter { it.brands.isNotEmpty() }
    }

    fun onSearchQueryChange(query: String) {
        uiState.searchQuery = query
        updateList()
    }

    val actions get() = eventChannel

    fun state() = uiState

    fun selectUiState() = uiState

    fun onCustomBrandNameChanged(name: String) = onBrandNameChange(name)

    /** A brand that is not in the master: sent with id 0 and the typed name. */
    fun onAddCustomBrand() {
        val name = uiState.customBrandName.trim()
        if (name.isNotEmpty()) eventChannel.trySend(BrandSelectItem.BrandItem(Brands.Brand(name = name)))
    }

    fun onReloadWhenError() {
        if (uiState.loadingState == LoadState2.Error) load()
    }

    fun onDismiss() {
        eventChannel.trySend(BrandSelectItem.DividerItem)
    }
}
