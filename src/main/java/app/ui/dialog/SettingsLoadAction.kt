/*
 * Saves the working order into the preferences store, then logs a save event and asks the dialog
 * to close.
 */
package app.ui.dialog

import analytics.SortOrderSaveEvent
import mylist.model.MyListPreferences

class SettingsLoadAction(private val viewModel: OrderSettingViewModel) {

    suspend fun invoke() {

        // map the sortOrder items into a domain model object
        viewModel.myListPreferencesDataStore.updateData { SectionOrderMapper(viewModel).invoke(it) }

        // Reached only after updateData completes; if the write throws, no event is logged and the
        // dialog stays open.
        viewModel.ga4Tracker.trackEvent(SortOrderSaveEvent.SORT_ORDER_SAVE)
        viewModel.events.trySend(OrderSettingEvent.CloseEvent)

    }

    private class SectionOrderMapper(private val viewModel: OrderSettingViewModel) {
        fun invoke(preferences: MyListPreferences): MyListPreferences =
            preferences.copy(sectionOrder = viewModel.uiState.sortOrder.toList())
    }
}
