package app.feed2

import analytics.EventParameter
import analytics.GenericClickEventC
import analytics.KatabanListingSearchEvent
import analytics.ParamEvent
import analytics.set
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ClickActionHandler(
    private val receiver: KatabanSearchViewModel
) : (KatabanClickAction) -> Unit {

    override fun invoke(event: KatabanClickAction) {

        with(receiver) {

            // The `when` is exhaustive over the click actions, so a new action type must get a
            // handler here.
            when (event) {
                is KatabanClickAction.ItemSelected -> handleItemSelected(event)
                is KatabanClickAction.ItemClick -> handleItemClick(event)
                KatabanClickAction.ClearClick -> handleClearClick()
                is KatabanClickAction.ItemLongClick -> handleItemLongClick(event)
                is KatabanClickAction.QueryChanged -> handleQueryChanged(event)
            }

        }

    }

    private fun KatabanSearchViewModel.handleQueryChanged(e: KatabanClickAction.QueryChanged) {
        // A typed query is tracked with position 0, since it has no list index.
        tracker.trackEvent(
            KatabanListingSearchEvent(0, userRegistry.currentUserId(), e.query)
        )

        searchKataban(e.query)
        trackScreen()
    }


    private fun KatabanSearchViewModel.handleItemLongClick(e: KatabanClickAction.ItemLongClick) {

        tracker.trackEvent(
            KatabanListingSearchEvent(e.index, userRegistry.currentUserId(), e.item.kataban)
        )

        // A long click searches the item's kataban rather than opening its detail.
        searchKataban(e.item.kataban)

        trackScreen()

    }

    private fun KatabanSearchViewModel.handleClearClick() {
        state.reset()
        state.selectedStep = SearchMode.StartMode
    }

    private fun KatabanSearchViewModel.handleItemClick(e: KatabanClickAction.ItemClick) {

        tracker.trackEvent(
            GenericClickEventC(
                objectName = "click_exhibit_kataban_listing_item",
                action = "click",
                params = buildList {
                    EventParameter.put("seller_user_id", this, userRegistry.currentUserId().toString())
                    EventParameter.put("click_position", this, e.index.toString())
                }
            )
        )

        // The mode switches to Detail before the fetch starts, so the screen shows the detail
        // state while the item loads.
        state.selectedStep = SearchMode.DetailMode

        // isSaving is set true and visibility turned off until the fetched item arrives.
        state.isSaving.value = true
        state.setVisible(false)

        viewModelScope.launch { fetchKatabanItem(e.item.kataban) }

        trackScreen()

    }

    private fun KatabanSearchViewModel.handleItemSelected(e: KatabanClickAction.ItemSelected) {

        tracker.trackEvent(
            ParamEvent(
                name = "click_exhibit_kataban_listing_select",
                action = "click",
                params = buildList {
                    set("seller_user_id", userRegistry.currentUserId().toString())
                }
            )
        )

        // Cards are copied from badges before reset, so the selected badges remain after state is
        // cleared.
        state.cards = state.badges.value

        state.reset()
        // The selection is sent as an event only after state has been reset.
        scope.send(KatabanSearchViewModel.Event.Selected(e.item))
        
    }


}
