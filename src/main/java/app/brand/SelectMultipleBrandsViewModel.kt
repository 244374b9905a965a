package app.brand

import analytics.Screen
import analytics.SelectBrandScreen
import analytics.TrackingCallback
import analytics.ViewActions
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
import androidx.compose.runtime.snapshotFlow

class SelectMultipleBrandsViewModel(
    private val userRegistry: UserRegistry,
    private val masterDataRepository: BankRepository,
    private val brandRepository: BrandRepository,
    private val googleAnalyticsTracker: TrackingCallback,
    private val ga4Tracker: ViewActions,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleAwareObserver {
    /**
     * Events that arrive faster than they are collected drop the oldest ones rather than
     * suspending the sender.
     */
    val lifecycle = createDropOldestFlow<Unit>()

    /**
     * Empty when no ids were passed in through the saved state.
     */
    val selectedBrandIds: List<Int> = savedStateHandle["selected_brand_ids"] ?: emptyList()

    var brandGroups: List<BrandSelectionGroup> = emptyList()

    @OptIn(SavedStateHandleSaveableApi::class)
    val _uiState: BrandSearchStateHolder by savedStateHandle.saveable(
        saver = BrandSearchStateHolder.moshi
    ) { BrandSearchStateHolder(selectedBrandIds) }

    val uiState: BrandSearchStateHolder get() = _uiState

    init {
        // Builds the brand groups shown in the list.
        loadBrands()
        // The typed text narrows the shown groups.
        viewModelScope.launch { snapshotFlow { _uiState.searchQuery }.collect { showGroups() } }

        // Follows the events sent through the event channel.
        viewModelScope.launch {
            // Collecting keeps the drop-oldest channel drained; events are currently ignored.
            lifecycle.receiveAsFlow().collect { }
        }
    }

    /** The favourite brands, then all brands of the master; the chosen ones get their names. */
    private fun loadBrands() {
        viewModelScope.launch {
            val all = masterDataRepository.getAll()
            val favorites = if (userRegistry.isLoggedIn()) brandRepository.getFavoriteBrands().getOrNull().orEmpty() else emptyList()
            all.onSuccess { brands ->
                val groups = mutableListOf<BrandSelectionGroup>()
                addGroupIfNotEmpty(groups, BrandSelectionGroup.BrandSelectionType.Favorite, favorites)
                addGroupIfNotEmpty(groups, BrandSelectionGroup.BrandSelectionType.All, brands)
                // Assigned once the whole list is built, so readers never see a partly filled list.
                brandGroups = groups
                _uiState.selectedBrands.keys.toList().forEach { id ->
                    brands.find { it.id == id }?.let { _uiState.selectedBrands[id] = it }
                }
                showGroups()
                _uiState.loadState = BrandSearchUiState.LoadState2.Loaded
            }.onFailure { _uiState.loadState = BrandSearchUiState.LoadState2.Error }
        }
    }

    /** The groups' brands whose name or reading holds the typed text. */
    private fun showGroups() {
        val query = _uiState.searchQuery.trim()
        _uiState.brandList = brandGroups.map { group ->
            group.copy(brands = group.brands.filter {
                query.isEmpty() || it.name.orEmpty().contains(query, true) || it.kanaName.orEmpty().contains(query, true)
            })
        }.filter { it.brands.isNotEmpty() }
    }

    fun onReloadWhenError() {
        _uiState.loadState = BrandSearchUiState.LoadState2.Loading
        loadBrands()
        // The typed text narrows the shown groups.
        viewModelScope.launch { snapshotFlow { _uiState.searchQuery }.collect { showGroups() } }
    }

    /** Checks or unchecks a brand; no more than the limit can be checked. */
    fun onBrandCheckedChange(brand: Brands.Brand, checked: Boolean) {
        if (!checked) _uiState.selectedBrands.remove(brand.id)
        else if (_uiState.hasRoomForMoreItems) _uiState.selectedBrands[brand.id] = brand
    }

    fun onClearClick() = _uiState.selectedBrands.clear()

    override fun onPauseEvent() {
    }

    override fun onStart() {
    }

    /**
     * Screen views are reported on every resume, so returning to the screen counts again for both
     * trackers.
     */
    override fun onResume() {
        googleAnalyticsTracker.onAction(Screen.SelectBrand())
        ga4Tracker.showScreen(SelectBrandScreen.Companion.screen)
    }

    companion object {
        private fun addGroupIfNotEmpty(
            destination: MutableList<BrandSelectionGroup>,
            groupType: BrandSelectionGroup.BrandSelectionType,
            brands: List<Brands.Brand>
        ) {
            // An empty group would show a header with no rows.
            if (brands.isNotEmpty()) {
                destination.add(BrandSelectionGroup(groupType, brands))
            }
        }
    }
}
