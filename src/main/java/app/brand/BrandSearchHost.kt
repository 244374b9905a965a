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
 * brands), shown filtered by the typed query ([BrandSuggestLoader]) and reports the picked brand on [eventChannel]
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

    /** The loaded brand groups; [BrandSuggestLoader] shows them narrowed by the typed text. */
    var suggestions: List<BrandPickupGroup> = emptyList()

    init {
        viewModelScope.launch { BrandSuggestLoader(this@BrandSearchHost).load(this) }
    }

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
                    suggestions = listOf(
                        BrandPickupGroup(BrandPickupGroup.BrandPickupType.Favorite, favorites),
                        BrandPickupGroup(BrandPickupGroup.BrandPickupType.All, allBrands),
                    ).filter { group -> group.brands.isNotEmpty() }
                    uiState.loadingState = LoadState2.Loaded
                }
                .onFailure { uiState.loadingState = LoadState2.Error }
        }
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
