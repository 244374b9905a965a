/*
 * Backs the order setting dialog by loading the stored section order into saveable state, sending
 * close events and logging screen views. The state survives process death through the
 * SavedStateHandle. The init load fills the working list only when it is empty, so restored edits
 * win over the store. The discard paths reset the custom flag, and saving is done by
 * SettingsLoadAction, which uses this model's store, tracker and events.
 */
package app.ui.dialog

import analytics.SortOrderScreen
import analytics.Analytics
import android.app.Application
import androidx.datastore.core.DataStore
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.component.AppComponent
import dagger.hilt.EntryPoints
import mylist.model.MyListPreferences
import mylist.model.MyListPreferencesStore

@OptIn(SavedStateHandleSaveableApi::class)
class OrderSettingViewModel(
        val myListPreferencesDataStore: DataStore<MyListPreferences>,
        val ga4Tracker: Analytics,
        savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleAwareObserver {
    /**
     * Restored with the IntArray saver when a saved entry exists; otherwise it is built fresh with
     * an empty order and the flag off.
     */
    private val _uiState: OrderSettingState by savedStateHandle.saveable(saver = OrderSettingState.saver) { OrderSettingState() }

    val uiState: OrderSettingState
        get() = _uiState

    val events = createDropOldestFlow<OrderSettingEvent>()

    init {
        viewModelScope.launch {
            val prefs = myListPreferencesDataStore.data.first()
            uiState.run {
                sortOrderState.value = prefs.sectionOrder
                // Example: after a restore with sortOrder [B, A] and a stored order [A, B], only
                // sortOrderState becomes [A, B], so the change stays visible.
                if (sortOrder.isEmpty()) sortOrder.addAll(prefs.sectionOrder)
            }
        }
    }

    /**
     * The pause, stop, destroy and start callbacks do nothing here.
     */
    override fun onPauseEvent() {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStart() {}

    override fun onStop(owner: LifecycleOwner) {}

    /** Closes the discard confirmation; the order dialog stays open with its changes. */
    fun onDismissDiscardConfirmationDialog() {
        uiState.isCustomOrder.value = false
    }

    /** Drops the changes: the confirmation and the order dialog close. */
    fun onConfirmDiscard() {
        uiState.isCustomOrder.value = false
        // Nothing is written to the store, so the stored order stays as it was.
        events.trySend(OrderSettingEvent.CloseEvent)
    }

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    override fun onResume() {
        ga4Tracker.showScreen(SortOrderScreen.SORT_ORDER)
    }

    companion object {
        /** Builds the view model on the my-list order store the tab reads. */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The cast needs the Application in the creation extras; without it, this line
                // throws.
                val application = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
                OrderSettingViewModel(
                    MyListPreferencesStore.get(application),
                    EntryPoints.get(application, AppComponent::class.java).ga4TrackerProvider.get(),
                    createSavedStateHandle(),
                )
            }
        }
    }
}
