/*
 * Backs a brand-picking screen. On lifecycle ON_CREATE it fills itemList with a suggestion section
 * (section 2), built from the AddItem query, and then a favorites section (section 3) for
 * logged-in users, with loading set around the work. Each load keeps its first successful result
 * in a field, so later calls skip the repository. User actions arrive through SelectBrandListener
 * methods, which post a SelectBrandState on brandSelectedEvent and then brandListUpdatedEvent. A
 * failed repository call yields an empty list, so that section is left out.
 */
package jp.co.ixralia.fril.ui.brand

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import gt.BrandSelectEvent
import gt.JalleLixSelectEvent
import gt.GA4Tracker
import gt.TrackingParam
import user.UserRegistry
import java.io.Serializable
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.model.MasterDataRepository
import jp.co.ixralia.fril.model.item.Brands
import jp.co.ixralia.fril.ui.brand.SelectBrandAdapter.BrandListItem
import jp.co.ixralia.fril.ui.brand.SelectBrandAdapter.BrandListItem.BrandItem
import jp.co.ixralia.fril.ui.brand.SelectBrandAdapter.BrandListItem.Footer
import jp.co.ixralia.fril.ui.brand.SelectBrandAdapter.BrandListItem.Header
import jp.co.ixralia.fril.ui.brand.SelectBrandAdapter.SelectBrandListener
import kotlinx.coroutines.launch
import mu.BrandRepository
import qv.EventLiveData
import qv.StateLiveData
import xq.toArrayList
import yv.PagingHelper

class SelectBrandViewModel @AssistedInject constructor(
    application: Application,
    @Assisted private val selectionType: SelectionType,
    private val userRegistry: UserRegistry,
    private val masterDataRepository: MasterDataRepository,
    private val brandRepository: BrandRepository,
    private val ga4Tracker: GA4Tracker
) : AndroidViewModel(application), SelectBrandListener, LifecycleObserver {

    /**
     * Dagger supplies every constructor argument except selectionType, which the caller passes to
     * create at runtime.
     */
    @AssistedFactory
    interface Factory {
        fun create(selectionType: SelectionType): SelectBrandViewModel
    }

    /**
     * Filled on the first successful suggestion fetch and never cleared here, so the repository is
     * asked once per ViewModel while results keep coming back.
     */
    private var cachedBrands: ArrayList<Brands.Brand>? = null
    /**
     * Holds favorites already passed through the filter of the call that fetched them. Later calls
     * filter that stored list again, not the full repository result.
     */
    private var filterableBrands: ArrayList<Brands.Brand>? = null

    val messageEvent = EventLiveData<String>()
    val brandListUpdatedEvent = EventLiveData<Unit>()
    val brandSelectedEvent = EventLiveData<SelectBrandState>()
    val closeEvent = EventLiveData<Unit>()
    val loading = StateLiveData(false)
    val brandListController = BrandListController(this)
    val pagingHelper = PagingHelper(0, this)
    val itemList = ObservableArrayList<BrandListItem>()
    override val searchButtonEnabled = StateLiveData(true)
    override val searchQuery = StateLiveData("", 0)

    init {
        // Registered in init so every change to itemList reaches ItemListCallback, including the
        // clear and addAll calls in onCreate.
        itemList.addOnListChangedCallback(ItemListCallback(this))
    }

    override fun disableSearchButton() {
        this.searchButtonEnabled.value = false
    }

    override fun addCustomBrand() {
        val freeInput = this.searchQuery.value

        // Only null or "" is rejected. A query of "  " passes and is posted as a free-input brand
        // name.
        if (freeInput.isNullOrEmpty()) {
            this.messageEvent.post(
                getApplication<Application>().getString(R.string.message_custom_brand_empty)
            )
            return
        }

        // A typed name has no catalog entry, so id is 0, isConfirm is false and isFreeInput is
        // true.
        brandSelectedEvent.post(SelectBrandState(0, freeInput, false, true))
        this.brandListUpdatedEvent.post(Unit)
    }

    override fun onBrandSelected(section: Int, brand: Brands.Brand) {
        // isFreeInput takes its default of false because the brand came from the list.
        brandSelectedEvent.post(SelectBrandState(brand.id, brand.name, brand.confirmFlag))
        this.brandListUpdatedEvent.post(Unit)
        // Section 3 is the favorites section
        ga4Tracker.track(
            if (section == 3) {
                JalleLixSelectEvent(
                    action = "click_search_brand_favorite_select",
                    event = "click",
                    params = listOf(
                        TrackingParam.StringParam("brand_id", brand.id.toString()),
                        TrackingParam.StringParam("brand_name", brand.name.orEmpty())
                    ),
                    screenName = "\u3055\u304c\u3059_\u30d6\u30e9\u30f3\u30c9\u9078\u629e\u753b\u9762",
                    screenNamePrevious = "\u5546\u54c1\u691c\u7d22>\u691c\u7d22\u753b\u9762"
                )
            } else {
                BrandSelectEvent(
                    action = "click_search_brand_select",
                    event = "click",
                    params = listOf(
                        TrackingParam.StringParam("brand_id", brand.id.toString()),
                        TrackingParam.StringParam("brand_name", brand.name.orEmpty())
                    ),
                    screenName = "\u3055\u304c\u3059_\u30d6\u30e9\u30f3\u30c9\u9078\u629e\u753b\u9762",
                    screenNamePrevious = "\u5546\u54c1\u691c\u7d22>\u691c\u7d22\u753b\u9762"
                )
            }
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        viewModelScope.launch {
            // loading is raised before the list is cleared, and it stays true across both
            // suspending loads.
            loading.value = true
            itemList.clear()

            // Suggestions are added before favorites, so they appear above them. An empty section
            // adds nothing.
            itemList.addAll(buildSuggestionItems(loadBrands()))
            // The always-true filter keeps every favorite, so the list cached here is the full
            // favorites list.
            itemList.addAll(buildFavoriteItems(loadFavoriteBrands { true }))

            loading.value = false
        }
    }

    /**
     * The section number 3 marks favorites, and onBrandSelected relies on it to choose
     * JalleLixSelectEvent. Keep these in step.
     */
    fun buildFavoriteItems(favorites: List<Brands.Brand>): List<BrandListItem> {
        // With no favorites, no header or footer is produced, so no empty section appears.
        if (favorites.isEmpty()) {
            return emptyList()
        }

        return ArrayList<BrandListItem>().apply {
            this += Header(3, getApplication<Application>().getString(R.string.select_brand_favorite_header))
            addAll(
                favorites.map { brand ->
                    BrandItem(3, brand)
                }
            )
            this += Footer(3)
        }
    }

    suspend fun loadFavoriteBrands(filter: (Brands.Brand) -> Boolean): List<Brands.Brand> {
        // Logged-out users get an empty list without reading or filling the cache.
        if (!userRegistry.isLoggedIn) {
            return emptyList()
        }

        // Example: if the cache holds [A, B, C] and the filter keeps only B, the result is [B] and
        // the cache is unchanged.
        filterableBrands?.let {
            return it.filter(filter)
        }

        // The filter runs inside the Result and only a success is stored. On failure the caller
        // gets an empty list and the cache stays null, so the next call fetches again.
        return brandRepository.getFavoriteBrands()
            .map { brands -> brands.filter(filter).toArrayList() }
            .onSuccess { filterableBrands = it }
            .getOrElse { emptyList() }
    }

    /**
     * Builds section 1: an optional header and then the brands, with no footer, unlike the other
     * two sections.
     */
    fun buildBrandItems(
        brands: List<Brands.Brand>,
        hasHeader: Boolean
    ): List<BrandListItem> {
        if (brands.isEmpty()) {
            return emptyList()
        }

        return ArrayList<BrandListItem>().apply {
            if (hasHeader) {
                this += Header(1, getApplication<Application>().getString(R.string.select_brand_list_header))
            }
            addAll(
                brands.map { brand ->
                    BrandItem(1, brand)
                }
            )
        }
    }

    /**
     * Example: three brands give five items, namely a header, three BrandItem(2, …) entries and a
     * footer.
     */
    fun buildSuggestionItems(brands: List<Brands.Brand>): List<BrandListItem> {
        if (brands.isEmpty()) {
            return emptyList()
        }

        return ArrayList<BrandListItem>().apply {
            this += Header(2, getApplication<Application>().getString(R.string.select_brand_suggestion_header))
            addAll(
                brands.map { brand ->
                    BrandItem(2, brand)
                }
            )
            this += Footer(2)
        }
    }

    suspend fun loadBrands(): List<Brands.Brand> {
        // Only AddItem carries a query. Unselected and Selected give null, so no suggestions are
        // loaded.
        val brandName = (this.selectionType as? SelectionType.AddItem)?.suggestionQuery

        if (brandName.isNullOrBlank()) {
            return emptyList()
        }

        // The cache is not keyed by query. That holds because selectionType is fixed for the
        // ViewModel's life.
        cachedBrands?.let {
            return it
        }

        // A failure returns an empty list and leaves cachedBrands null, so a later call tries
        // again.
        return brandRepository.getSuggestedBrands(brandName, 3)
            .onSuccess { brands -> cachedBrands = ArrayList(brands) }
            .getOrElse { emptyList() }
    }

    /**
     * @param isConfirm        the brand's confirm flag
     * @param isFreeInput      true when the user typed the brand name directly
     */
    data class SelectBrandState constructor(
        val id: Int,
        val name: String?,
        val isConfirm: Boolean,
        val isFreeInput: Boolean = false
    ) {
        /**
         * Prints the label SelectBrand rather than the class name, and shows all four fields.
         */
        override fun toString(): String {
            return "SelectBrand(id=$id, name=$name, isConfirm=$isConfirm, isFreeInput=$isFreeInput)"
        }
    }

    /**
     * Being sealed, the type has exactly the three cases below, and loadBrands treats every case
     * other than AddItem as having no query.
     */
    sealed class SelectionType : Serializable {
        data class AddItem(
            val suggestionQuery: String?
        ) : SelectionType()

        object Unselected : SelectionType()

        object Selected : SelectionType()
    }
}
