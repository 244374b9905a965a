/*
 * Tests OrderSettingViewModel with an in-memory DataStore and an Analytics object that records
 * events. The first test checks that saving a moved section writes the new order, tracks one event
 * and sends a close event. The second checks that unsaved edits survive a save and restore of
 * SavedStateHandle. Each test idles the main looper after construction so the stored order is
 * loaded before uiState is read.
 */
package app.ui.dialog

import analytics.AnalyticsEvent
import analytics.GA4ECommerceEvent
import analytics.GA4Screen
import analytics.SortOrderSaveEvent
import analytics.Analytics
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import model.item.User
import mylist.model.MyListPreferences
import mylist.model.SectionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderSettingViewModelTest {
    /**
     * data is a StateFlow, so every read sees the latest value. updateData applies the transform
     * to the current value and stores the result.
     */
    private class MemoryStore(initial: MyListPreferences) : DataStore<MyListPreferences> {
        override val data = MutableStateFlow(initial)
        override suspend fun updateData(transform: suspend (MyListPreferences) -> MyListPreferences) =
            transform(data.value).also { data.value = it }
    }

    /**
     * Only trackEvent records anything, and every other Analytics call is a no-op.
     */
    private class Tracker : Analytics {
        val events = mutableListOf<AnalyticsEvent>()
        override fun getAppInstanceId(): Task<String> = Tasks.forResult("")
        override fun showScreen(screen: GA4Screen) {}
        override fun setUserProperties(user: User?) {}
        override fun trackECommerceEvent(event: GA4ECommerceEvent) {}
        override fun setUserId(userId: Int?) {}
        override fun trackEvent(event: AnalyticsEvent) { events += event }
        override fun setNotificationBroadcastEnabled(enabled: Boolean) {}
    }

    @Test
    fun savingAMovedSectionStoresTheNewOrderAndCloses() = runBlocking {
        val store = MemoryStore(MyListPreferences())
        val tracker = Tracker()
        val viewModel = OrderSettingViewModel(store, tracker, SavedStateHandle())
        shadowOf(Looper.getMainLooper()).idle()
        val state = viewModel.uiState
        assertEquals(SectionType.defaultOrder, state.sortOrder.toList())
        assertFalse(state.isChanged)

        // Moves the first section to the end: for example, [a, b, c] becomes [b, c, a].
        state.sortOrder.add(state.sortOrder.removeAt(0))
        assertTrue(state.isChanged)
        // Invoking this action performs the save, and the checks that follow run right after it
        // returns.
        SettingsLoadAction(viewModel).invoke()

        val moved = SectionType.defaultOrder.drop(1) + SectionType.defaultOrder.first()
        assertEquals(moved, store.data.value.sectionOrder)
        assertEquals(listOf<AnalyticsEvent>(SortOrderSaveEvent.SORT_ORDER_SAVE), tracker.events)
        // tryReceive does not suspend, and getOrNull gives null if no event was sent. assertSame
        // works because CloseEvent is a single shared instance.
        assertSame(OrderSettingEvent.CloseEvent, viewModel.events.tryReceive().getOrNull())
    }

    @Test
    fun anUnsavedOrderOutlivesTheProcessAndStaysChanged() {
        val store = MemoryStore(MyListPreferences())
        val handle = SavedStateHandle()
        val first = OrderSettingViewModel(store, Tracker(), handle)
        shadowOf(Looper.getMainLooper()).idle()
        first.uiState.sortOrder.reverse()
        first.uiState.isCustomOrder.value = true

        // saveState and createHandle reproduce how saved state comes back after the process is
        // recreated.
        val restored = SavedStateHandle.createHandle(handle.savedStateProvider().saveState(), null)
        val second = OrderSettingViewModel(store, Tracker(), restored)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(SectionType.defaultOrder.reversed(), second.uiState.sortOrder.toList())
        assertTrue(second.uiState.isCustomOrder.value)
        // The restored order differs from the stored default, so it still counts as changed.
        assertTrue(second.uiState.isChanged)
    }
}
