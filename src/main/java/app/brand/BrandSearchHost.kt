package app.brand

import android.net.Uri
import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brand.BrandSearchUiState.LoadState2
import analytics.Analytics
import app.brands.BrandRepository
import app.outlet2.PickupBrandsLoader
import app.outlet3.Audience
import jp.co.ixralia.fril.model.item.Brands
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import user.UserRegistry

/**
 * The brand selection dialog's view model: loads the brand groups of its mode ([LoadBrandsAction]: the
 * outlet's pickup brands of [audience]; for a listing the brands the server suggests for [title],
 * the favourite brands and all brands; all brands for the favourite-brand edit; favourites and all
 * brands for the brand search), shown filtered by the typed query ([BrandSuggestLoader]), and reports
 * the picked brand on [eventChannel] ([BrandSelectItem.DividerItem] closes the dialog without a pick).
 * Its mode, title and audience are the dialog's saved-state arguments ([SearchAnalyticsParams]).
 */
class BrandSearchHost(
    internal val brandRepository: BrandRepository,
    private val favoriteSource: app.garravio.BrandRepository? = null,
    internal val outletRepository: PickupBrandsLoader,
    internal val analytics: Analytics,
    internal val userRegistry: UserRegistry,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), DefaultLifecycleObserver {

    enum class BrandsViewMode { BrandSearch, JalleLixEdit, Listing, Outlet }

    val viewMode: BrandsViewMode = checkNotNull(savedStateHandle.get<BrandsViewMode>("selection_type"))
    val audience: Audience? = savedStateHandle.get<Audience>("page_type")
    val title: String? = savedStateHandle.get<String>("suggestion_query")

    val uiState = BrandSelectUiState()
    val eventChannel = Channel<BrandSelectItem>(Channel.UNLIMITED)

    /** Opens an outlet brand's page ([BrandClickHandler]); the dialog's composition hands in its own. */
    lateinit var uriHandler: UriHandler

    /** The loaded brand groups; [BrandSuggestLoader] shows them narrowed by the typed text. */
    var suggestions: List<BrandPickupGroup> = emptyList()

    init {
        viewModelScope.launch { BrandSuggestLoader(this@BrandSearchHost).load(this) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        if (suggestions.isEmpty()) ReloadBrandsAction(this)()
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
        if (uiState.loadingState == LoadState2.Error) ReloadBrandsAction(this)()
    }

    fun onDismiss() {
        eventChannel.trySend(BrandSelectItem.DividerItem)
    }

    companion object {
        /** A group is added only when it has brands. */
        internal fun addSection(
            viewModel: BrandSearchHost, sections: MutableList<BrandPickupGroup>,
            type: BrandPickupGroup.BrandPickupType, brands: List<Brands.Brand>,
        ) {
            if (brands.isNotEmpty()) sections += BrandPickupGroup(type, brands)
        }

        /** The favourite brands; none when they can't be had (a guest). */
        internal suspend fun loadFavorites(viewModel: BrandSearchHost): List<Brands.Brand> =
            viewModel.favoriteSource?.getFavoriteBrands()?.getOrNull().orEmpty()

        /** Up to three brands the server suggests for the item's title; none for a blank title. */
        internal suspend fun loadListing(viewModel: BrandSearchHost): List<Brands.Brand> {
            val title = viewModel.title
            if (title.isNullOrBlank()) return emptyList()
            return viewModel.favoriteSource?.getBrandSuggestions(title, 3)?.getOrThrow().orEmpty()
        }
    }
}

/** [BrandClickHandler] opens the brand page by its parsed [Uri]. */
internal fun UriHandler.openUri(uri: Uri) = openUri(uri.toString())
