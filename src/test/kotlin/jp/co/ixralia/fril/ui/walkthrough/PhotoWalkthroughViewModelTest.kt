/*
 * Checks PhotoWalkthroughViewModel on its own, with a DataStore it builds itself rather than the
 * app's. A permission map in which only user-selected photos are allowed is turned into a state by
 * toPermissionState and passed to onPermissionResult. The view model must then send a granted
 * PermissionResult event, clear permissionRequested, and record the first request in the store.
 */
package jp.co.ixralia.fril.ui.walkthrough

import android.Manifest
import androidx.datastore.core.DataStoreFactory
import app.settings.WalkthroughSettingsRepository
import app.settings.WalkthroughSettingsSerializer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.app.Application
import org.junit.Test
import org.robolectric.annotation.Config
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoWalkthroughViewModelTest {

    @Test
    fun selectedPhotosOnlyCountsAsGrantedAndTheRequestIsRecorded() {
        val app = RuntimeEnvironment.getApplication()
        // The store's own scope. It is cancelled in finally so the DataStore's work does not
        // outlive the test.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = DataStoreFactory.create(WalkthroughSettingsSerializer, scope = scope) {
            // A file of its own keeps this store apart from any store the app opens.
            File(app.filesDir, "walkthrough_vm_test.pb")
        }
        val viewModel = PhotoWalkthroughViewModel(WalkthroughSettingsRepository(app, store))
        try {
            // Set first so the reset to false after the result can be observed.
            viewModel.permissionRequested.value = true
            // Full image access is false and selected-only access is true. The assertions below
            // expect this to count as granted.
            val result = PhotoWalkthroughViewModel.toPermissionState(
                mapOf(Manifest.permission.READ_MEDIA_IMAGES to false, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED to true),
            )
            viewModel.onPermissionResult(result)
            // Runs the view model's posted work first, because tryReceive does not wait and
            // getOrThrow fails on an empty channel.
            shadowOf(app.mainLooper).idle()

            val event = viewModel.eventChannel.tryReceive().getOrThrow()
            assertTrue((event as PhotoWalkthroughEvent.PermissionResult).granted)
            assertFalse(viewModel.permissionRequested.value)
            // The record is written on the view model's (main) scope: run the main looper until
            // it lands.
            testing.waitFor(frameMillis = 0) { runBlocking { store.data.first() }.firstRequested }
        } finally {
            scope.cancel()
        }
    }
}
