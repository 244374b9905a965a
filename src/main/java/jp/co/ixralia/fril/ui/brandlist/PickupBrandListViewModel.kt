/*
 * Loads the pickup brands for the outlet page type given in the saved state, puts them in the UI
 * state, and sends brand URLs that the UI state emits to the scheme router. The init block starts
 * two coroutines in viewModelScope. The first fetches the brands once and sets the loading flag
 * around the fetch. The second collects selected URLs until the ViewModel is cleared. onResume
 * logs a screen event whose group label includes the formatted page type.
 */
package jp.co.ixralia.fril.ui.brandlist

import analytics.GA4Tracker
import analytics.ScreenEvent
import analytics.setTo
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.saveable
import concurrency.CoroutineScopeFactory
import kotlinx.coroutines.launch
import lifecycle.LifecycleObserver
import pickupbrand.InquiryListItem
import pickupbrand.OutletPageType
import pickupbrand.OutletPageTypeFormatter
import pickupbrand.PickupBrandDataSource
import pickupbranddata.PickupBrandRepository
import router.FrilSchemeUriRouterRepository

class PickupBrandListViewModel(
    pickupBrandRepository: PickupBrandRepository,
    private val frilSchemeUriRouterRepository: FrilSchemeUriRouterRepository,
    private val ga4Tracker: GA4Tracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LifecycleObserver {
    private val pickupBrandRepository: PickupBrandDataSource = pickupBrandRepository

    private val coroutineScope = CoroutineScopeFactory.create()

    /**
     * Read once at construction; checkNotNull throws IllegalStateException when "page_type" is
     * absent, so the screen must be opened with that argument.
     */
    private val pageType = checkNotNull(savedStateHandle.get<OutletPageType>("page_type"))

    // Kept in the SavedStateHandle so the state survives process death.
    private val _uiState by savedStateHandle.saveable(PickupBrandListUiStateImpl.PickupBrandListSaver) {
        PickupBrandListUiStateImpl()
    }

    val uiState: PickupBrandListUiState
        get() = _uiState

    /**
     * Holds the same list as the UI state, and stays empty until the first fetch completes.
     */
    var items: List<InquiryListItem> = listOf()

    init {
        viewModelScope.launch {
            _uiState.isLoadingActivity = true
            val pickupBrands = pickupBrandRepository.getPickupBrands(pageType)
            items = pickupBrands
            _uiState.items = pickupBrands
            _uiState.isLoadingActivity = false
        }
        viewModelScope.launch {
            // URLs are routed one at a time in emission order; collection ends only when
            // viewModelScope is cancelled.
            _uiState.selectedBrandUrls.collect { url ->
                frilSchemeUriRouterRepository.route(url)
            }
        }
    }

    override fun onResume() {
        // Fires on every resume, so returning to the screen logs another view; screen_gp1 puts the
        // formatted page type into the label template through the %s placeholder.
        ga4Tracker.track(
            ScreenEvent(
                "select_brand_outlettab",
                "さがす_ブランド選択画面_アウトレット・SALEタブ",
                "商品検索>検索画面",
                listOf("screen_gp1" setTo String.format("アウトレット・SALE（%s）", OutletPageTypeFormatter.format(pageType))),
            ),
        )
    }
}
