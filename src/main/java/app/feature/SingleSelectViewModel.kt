/*
 * Holds the single-selection state across process death and turns selections into events for the
 * screen. The state is kept in SavedStateHandle through a Saver. FilterQuerySaver stores only the
 * query, and SingleSelectStateFactory rebuilds the rest from this constructor's feature and
 * filterKey.
 */
package app.feature

import analytics.Analytics
import app.itemdetail.CategoryFeature
import kotlinx.coroutines.launch
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.input.TextFieldValue
import user.UserRegistry
import channel.flow.EventChannel
import channel.flow.eventChannel

@OptIn(SavedStateHandleSaveableApi::class)
class SingleSelectViewModel(
    feature: CategoryFeature,
    filterKey: String?,
    userRegistry: UserRegistry,
    ga4Tracker: Analytics,
    savedStateHandle: SavedStateHandle
) : AnalyticsViewModel(feature, userRegistry, ga4Tracker) {

    /**
     * With nothing saved, the initializer builds a state with an empty query. Options are not
     * saved and come from feature again on restore.
     */
    val _uiState: SingleSelectionUiStateImpl by savedStateHandle.saveable(
        saver = Saver<SingleSelectionUiStateImpl, Any>(
            save = FilterQuerySaver,
            restore = SingleSelectStateFactory(feature, filterKey)
        )
    ) {
        SingleSelectionUiStateImpl(feature, filterKey, TextFieldValue())
    }

    val events: EventChannel<SingleSelectAction> = eventChannel()

    init {
        // Each value from the base class's selections becomes one OptionSelected event, for as
        // long as viewModelScope lives.
        viewModelScope.launch {
            selections.collect { value -> events.send(SingleSelectAction.OptionSelected(value)) }
        }
    }

    /**
     * Called by SingleSelectScreen's creationCallback.
     */
    interface Factory {
        fun create(feature: CategoryFeature, filterKey: String?): SingleSelectViewModel
    }

}
