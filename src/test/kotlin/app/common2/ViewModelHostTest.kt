/*
 * Tests the viewModelHost composable inside a Robolectric ComponentActivity. Each host gets its
 * own view model store and lifecycle owner, reached through viewModel() and LocalLifecycleOwner
 * inside its content. State changes are written to mutableStateOf values and pushed with
 * Snapshot.sendApplyNotifications. They then take effect when the main looper is idled, and only
 * after that are lifecycles or collected view models checked.
 */
package app.common2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewModelHostTest {
    /**
     * An empty view model, used only for its identity.
     */
    class EntryViewModel : ViewModel()

    @Test
    fun eachKeyGetsItsOwnViewModelsAndAnInactiveEntryStaysStarted() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val active = mutableStateOf(true)
        val viewModels = mutableMapOf<String, ViewModel>()
        val owners = mutableMapOf<String, LifecycleOwner>()
        activity.setContent {
            // Here factory returns active's value, which the test flips to move entry a from
            // RESUMED to STARTED.
            viewModelHost(key = "a", factory = { active.value }) {
                viewModels["a"] = viewModel<EntryViewModel>()
                owners["a"] = LocalLifecycleOwner.current
            }
            viewModelHost(key = "b") {
                viewModels["b"] = viewModel<EntryViewModel>()
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertNotSame(viewModels["a"], viewModels["b"])
        /**
         * Entry a has a lifecycle owner of its own, not the activity.
         */
        assertNotSame(activity, owners["a"])
        assertEquals(Lifecycle.State.RESUMED, owners.getValue("a").lifecycle.currentState)

        active.value = false
        // a write outside a composition reaches snapshot observers once applied
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Lifecycle.State.STARTED, owners.getValue("a").lifecycle.currentState)
    }

    @Test
    fun aHostNotKeptAliveStartsWithNewViewModelsWhenShownAgain() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val shown = mutableStateOf(true)
        val viewModels = mutableListOf<ViewModel>()
        activity.setContent {
            if (shown.value) viewModelHost(key = "dialog", keepAlive = false) { viewModels += viewModel<EntryViewModel>() }
        }
        // Each pass idles the looper and then writes the flag: false removes the host, true shows
        // it again. The idle after the loop plays the last write.
        for (value in listOf(false, true)) {
            shadowOf(Looper.getMainLooper()).idle()
            shown.value = value
            Snapshot.sendApplyNotifications()
        }
        shadowOf(Looper.getMainLooper()).idle()
        // With keepAlive false the host's view model doesn't outlive its removal, so showing it
        // again creates a new one.
        assertNotSame(viewModels.first(), viewModels.last())
    }
}
