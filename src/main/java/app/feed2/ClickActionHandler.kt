/*
 * Routes each UiEvent from the search screen to a handler written as an extension on
 * KatabanSearchViewModel, so every handler reaches the view model's tracker, user registry, state
 * and coroutine scope directly. Typed queries and long clicks log a KatabanListingSearchEvent,
 * then run searchKataban and trackScreen. A plain item click logs a click event, moves to
 * DetailMode and starts the item fetch. Selecting an item keeps its categories, resets state and
 * sends KatabanSelected through eventFlow. Clearing resets state and returns to StartMode.
 */
package app.feed2

import analytics.EventParameter
import analytics.GenericClickEventC
import analytics.KatabanListingSearchEvent
import analytics.ParamEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ClickActionHandler(
    private val receiver: KatabanSearchViewModel
) : (UiEvent) -> Unit {

    override fun invoke(event: UiEvent) {

        with(receiver) {

            when (event) {
                is UiEvent.ItemSelected -> handleItemSelected(event)
                is UiEvent.ItemClick -> handleItemClick(event)
                UiEvent.ClearClick -> handleClearClick()
                is UiEvent.ItemLongClick -> handleItemLongClick(event)
                is UiEvent.QueryChanged -> handleQueryChanged(event)
            }

        }

    }

    /**
     * Position 0 is logged here because a typed query has no list position.
     */
    private fun KatabanSearchViewModel.handleQueryChanged(e: UiEvent.QueryChanged) {
        ga4Tracker.trackEvent(
            KatabanListingSearchEvent(0, userRegistry.currentUserId(), e.query)
        )

        searchKataban(e.query)
        trackScreen()
    }


    /**
     * The long-pressed row's index is logged, and the search runs on that item's stored query
     * rather than on the current text.
     */
    private fun KatabanSearchViewModel.handleItemLongClick(e: UiEvent.ItemLongClick) {

        ga4Tracker.trackEvent(
            KatabanListingSearchEvent(e.index, userRegistry.currentUserId(), e.item.query)
        )

        searchKataban(e.item.query)

        trackScreen()

    }

    private fun KatabanSearchViewModel.handleClearClick() {
        // Reset comes first so that StartMode is the step left behind, whatever reset assigns.
        state.reset()
        state.selectedStep = SearchMode.StartMode
    }

    private fun KatabanSearchViewModel.handleItemClick(e: UiEvent.ItemClick) {

        ga4Tracker.trackEvent(
            GenericClickEventC(
                name = "click_exhibit_kataban_listing_item",
                label = "click",
                params = buildList {
                    EventParameter.ParameterBuilder.addParameter("seller_user_id", this, "${userRegistry.currentUserId()}")
                    EventParameter.ParameterBuilder.addParameter("click_position", this, e.index.toString())
                },
                bundle = null,
                contentGroup = null,
                screenTitle = null,
            )
        )

        state.selectedStep = SearchMode.DetailMode

        // isDetailLoading is set true and the error flag cleared until the fetched item arrives.
        state.isDetailLoading.value = true
        state.hasDetailError.value = false

        // The fetch runs in viewModelScope, so this handler returns and calls trackScreen before
        // the item arrives.
        viewModelScope.launch { fetchKatabanItem(e.item.catalogCode) }

        trackScreen()

    }

    private fun KatabanSearchViewModel.handleItemSelected(e: UiEvent.ItemSelected) {

        ga4Tracker.trackEvent(
            ParamEvent(
                event = "click_exhibit_kataban_listing_select",
                action = "click",
                parameters = buildList {
                    EventParameter.ParameterBuilder.addParameter("seller_user_id", this, "${userRegistry.currentUserId()}")
                }
            )
        )

        // The categories are copied before reset, so the chosen item's categories remain after
        // state is cleared.
        state.chosenCategories = state.categories.value

        state.reset()
        // trySend does not suspend, and its result is not checked here.
        eventFlow.trySend(KatabanSearchViewModel.Event.KatabanSelected(e.item))
        
    }


}
