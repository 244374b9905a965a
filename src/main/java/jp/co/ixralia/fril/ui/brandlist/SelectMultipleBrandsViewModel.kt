/*
 * Builds grouped brand lists for a picker that allows several brands, and keeps the UI state's
 * selected brands in step with the repository. Selected ids from the "selected_brand_ids"
 * argument, or an empty list, seed a new UI state. One coroutine fetches super brands for the
 * cached user, splits them by kind and pushes the groups to the UI state. The other replaces
 * selectedBrands each time the repository emits. onResume logs one Google Analytics event and one
 * GA4 event.
 */
package jp.co.ixralia.fril.ui.brandlist

import analytics.GA4Event
import analytics.GA4Tracker
import analytics.GoogleAnalyticsEvent
import analytics.GoogleAnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.saveable
import branddata.BrandRepository
import concurrency.CoroutineScopeFactory
import jp.co.ixralia.fril.model.MasterDataRepository
import jp.co.ixralia.fril.model.item.BrandDataSource
import kotlinx.coroutines.launch
import lifecycle.LifecycleObserver
import user.UserRegistry

class SelectMultipleBrandsViewModel(
    private val userRegistry: UserRegistry,
    private val masterDataRepository: MasterDataRepository,
    brandRepository: BrandRepository,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val ga4Tracker: GA4Tracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LifecycleObserver {
    private val brandRepository: BrandDataSource = brandRepository

    private val coroutineScope = CoroutineScopeFactory.create()

    /**
     * Used only by the saveable initializer, so a UI state restored from the saver keeps its own
     * ids instead.
     */
    private val _selectedBrandIds = savedStateHandle.get<List<Int>>("selected_brand_ids")
        ?: listOf()

    // Kept in the SavedStateHandle so the state survives process death.
    private val _uiState by savedStateHandle.saveable(SelectMultipleBrandsUiStateImpl.SelectMultipleBrandsSaver) {
        SelectMultipleBrandsUiStateImpl(selectedBrandIds = _selectedBrandIds)
    }

    val uiState: SelectMultipleBrandsUiState
        get() = _uiState

    var items = listOf<BrandGroup>()

    init {
        viewModelScope.launch {
            val superBrands = masterDataRepository.getSuperBrands(userRegistry.cachedUserId())
            val groupedBrands = mutableListOf<BrandGroup>()
            // Groups follow enum declaration order, not input order: with kinds declared A, B, C
            // and brands of kinds B and A, the result is A then B, and C is left out because it
            // has no brands.
            BrandGroup.Kind.values().forEach { kind ->
                addGroupIfNotEmpty(groupedBrands, kind, superBrands.filter { it.kind == kind })
            }
            // The items field and the UI state receive the same list.
            items = groupedBrands
            _uiState.updateBrandGroups(groupedBrands)
        }
        viewModelScope.launch {
            // Each emission replaces selectedBrands in full; the collection lasts until the
            // ViewModel is cleared.
            brandRepository.observeSelectedBrands(_uiState.selectedBrandIds).collect { brands ->
                _uiState.selectedBrands = brands
            }
        }
    }

    override fun onResume() {
        googleAnalyticsTracker.track(GoogleAnalyticsEvent.DetailSearch("detail_search"))
        ga4Tracker.track(GA4Event.SelectBrand)
    }

    /**
     * Adds a group only when its kind has at least one brand, so no empty group reaches the UI
     * state.
     */
    private fun addGroupIfNotEmpty(groupedBrands: MutableList<BrandGroup>, groupKind: BrandGroup.Kind, superBrands: List<SuperBrand>) {
        if (superBrands.isNotEmpty()) {
            groupedBrands.add(BrandGroup(groupKind, superBrands))
        }
    }
}
