package app.brand

import analytics.Screen
import analytics.SelectBrandScreen
import analytics.TrackingCallback
import analytics.ViewActions
import app.garravio.BrandRepository
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import channel.flow.EventChannel
import jp.co.ixralia.fril.model.BankRepository
import jp.co.ixralia.fril.model.item.Brands
import user.UserRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import kotlinx.coroutines.launch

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
    val lifecycle: EventChannel = createDropOldestFlow()

    /**
     * Empty when no ids were passed in through the saved state.
     */
    val selectedBrandIds: List<Int> = savedStateHandle["selected_brand_ids"] ?: emptyList()

    var brandGroups: List<BrandSelectionGroup> = emptyList()

    @OptIn(SavedStateHandleSaveableApi::class)
    val _uiState: SelectMultipleBrandsUiStateImpl by savedStateHandle.saveable(
        SelectMultipleBrandsUiStateImpl.moshi
    ) { CreateItemListState(this) }

    init {
        // Builds the brand groups shown in the list.
        viewModelScope.launch {
            val groups = mutableListOf<BrandSelectionGroup>()
            // Groups keep the order the repository returns; types with no brands are left out.
            brandRepository.getBrandsByType().forEach { (type, brands) ->
                addGroupIfNotEmpty(groups, type, brands)
            }
            // Assigned once the whole list is built, so readers never see a partly filled list;
            // until then it stays empty.
            brandGroups = groups
        }

        // Follows the events sent through the event channel.
        viewModelScope.launch {
            // Collecting keeps the drop-oldest channel drained; events are currently ignored.
            lifecycle.collect { }
        }
    }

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
