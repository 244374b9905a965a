/*
 * Drives the screen for setting the my-list order. Its UI state lives in the SavedStateHandle
 * through its Saver and starts with false when nothing has been saved. On creation it reads the
 * stored preferences once and records their orders as the saved orders. It copies those orders
 * into the editable list only when that list is empty. Each resume logs a screen view.
 */
package jp.co.ixralia.fril.ui.mylist.ordersetting

import analytics.GA4Tracker
import analytics.Ga4Screen
import androidx.datastore.core.DataStore
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import coroutines.CoroutineScopeFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import model.MyListPreferences
import observer.ScreenLifecycleObserver

class MyListOrderSettingViewModel(
    private val myListPreferencesDataStore: DataStore<MyListPreferences>,
    private val ga4Tracker: GA4Tracker,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ScreenLifecycleObserver {

    @OptIn(SavedStateHandleSaveableApi::class)
    private val _uiState: MyListOrderSettingUiStateImpl by savedStateHandle.saveable(MyListOrderSettingUiStateImpl.Saver) {
        MyListOrderSettingUiStateImpl(false)
    }

    val scope = CoroutineScopeFactory.create()

    init {
        viewModelScope.launch {
            // Only the first value from the DataStore is read, so later changes to the preferences
            // do not reach this state.
            val orders = myListPreferencesDataStore.data.first().orders
            val uiState = _uiState
            uiState.savedOrders = orders
            // Only seed the editable list when nothing was restored.
            val editingOrders = uiState.orders
            // A non-empty editable list means edits were restored from saved state, and these
            // edits must not be replaced by the stored orders.
            if (editingOrders.isEmpty()) {
                editingOrders.addAll(orders)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
        // Forwarding here means the screen view is logged again each time the screen resumes, not
        // only the first time.
        onResume()
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onResume() {
        ga4Tracker.trackScreenView(Ga4Screen.MY_LIST_ORDER_SETTING)
    }
}
