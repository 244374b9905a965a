/*
 * ViewModel for picking several brands. It keeps the selection in a saveable
 * BrandSearchStateHolder that is seeded from the "selected_brand_ids" entry of SavedStateHandle.
 * init starts loading, launches search collection, and drains the lifecycle flow, all in
 * viewModelScope. Checkbox changes edit the holder's selectedBrands map keyed by brand id. Each
 * resume reports the screen to both analytics trackers.
 */
package app.brand

import analytics.Screen
import analytics.SelectBrandScreen
import analytics.TrackingCallback
import analytics.Analytics
import app.garravio.BrandRepository
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import kotlinx.coroutines.flow.receiveAsFlow
import jp.co.ixralia.fril.model.BankRepository
import jp.co.ixralia.fril.model.item.Brands
import user.UserRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleOwner

class SelectMultipleBrandsViewModel(
    internal val userRegistry: UserRegistry,
    internal val masterDataRepository: BankRepository,
    internal val brandRepository: BrandRepository,
    private val googleAnalyticsTracker: TrackingCallback,
    private val ga4Tracker: Analytics,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleAwareObserver {
    val lifecycle = createDropOldestFlow<Unit>()

    /**
     * This is read once at construction. If the key is absent, nothing starts preselected.
     */
    val selectedBrandIds: List<Int> = savedStateHandle["selected_brand_ids"] ?: emptyList()

    var brandGroups: List<BrandSelectionGroup> = emptyList()

    @OptIn(SavedStateHandleSaveableApi::class)
    val _uiState: BrandSearchStateHolder by savedStateHandle.saveable(
        saver = BrandSearchStateHolder.SAVER
    ) { BrandSearchStateHolder(selectedBrandIds) }

    val uiState: BrandSearchStateHolder get() = _uiState

    init {
        // Builds the brand groups shown in the list.
        LoadingStateRefresher()
        // The typed text narrows the shown groups.
        viewModelScope.launch { collectSearchResults(this@SelectMultipleBrandsViewModel) }

        // Follows the events sent through the event channel.
        viewModelScope.launch {
            // The empty collect body consumes each item and does nothing with it.
            lifecycle.receiveAsFlow().collect { }
        }
    }

    /**
     * This is true only when loadState equals Loaded. Loading and error states give false.
     */
    internal val isResultsLoaded get() = uiState.loadState == BrandSearchUiState.LoadState2.Loaded

    internal fun getSearchStatus() = uiState.searchQuery

    /**
     * Reloading makes the same LoadingStateRefresher() call that init makes.
     */
    fun onReloadWhenError() = LoadingStateRefresher()

    /** Checks or unchecks a brand; no more than the limit can be checked. */
    fun onBrandCheckedChange(brand: Brands.Brand, checked: Boolean) {
        // Unchecking removes the id even if it is absent. Checking while hasRoomForMoreItems is
        // false is ignored without notice. Checking an id that is already selected overwrites the
        // same key, so there are no duplicates.
        if (!checked) _uiState.selectedBrands.remove(brand.id)
        else if (_uiState.hasRoomForMoreItems) _uiState.selectedBrands[brand.id] = brand
    }

    fun onClearClick() = _uiState.selectedBrands.clear()

    override fun onPauseEvent() {
    }

    override fun onStart() {
    }

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    override fun onResume() {
        // Both trackers get a screen event on every resume, so returning to the screen is counted
        // again.
        googleAnalyticsTracker.onAction(Screen.SelectBrand())
        ga4Tracker.showScreen(SelectBrandScreen.Companion.screen)
    }

    internal fun addGroupIfNotEmpty(
        destination: MutableList<BrandSelectionGroup>,
        groupType: BrandSelectionGroup.BrandSelectionType,
        brands: List<Brands.Brand>
    ) {
        // Empty brand lists are skipped, so no group is ever added without brands.
        if (brands.isNotEmpty()) {
            destination.add(BrandSelectionGroup(groupType, brands))
        }
    }
}
