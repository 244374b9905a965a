/*
 * Checks the photo walkthrough screen when media image access is already granted. Running the
 * permission check should close the screen with RESULT_OK and permission_result true. It should
 * also mark the first request in the walkthrough store that the app's Hilt graph provides, which
 * the test reads through an entry point.
 */
package jp.co.ixralia.fril.ui.walkthrough

import android.Manifest
import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.component.AppComponent
import app.walkthrough.permission.PermissionCheck
import dagger.hilt.EntryPoints
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class PhotoWalkthroughActivityTest {

    @Test
    fun allowWithAccessAlreadyGrantedAnswersGrantedAndRecordsTheRequestInTheAppStore() {
        val app = RuntimeEnvironment.getApplication()
        // With the permission already held, the check should answer granted without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = Robolectric.buildActivity(PhotoWalkthroughActivity::class.java).setup().get()
        // The screen's view model comes from the activity graph, on the app's walkthrough store.
        val viewModel = ViewModelProvider(activity)[PhotoWalkthroughViewModel::class.java]

        // PermissionCheck is built from the view model and the activity and then invoked.
        PermissionCheck(viewModel, activity)()
        waitFor { activity.isFinishing }

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertTrue(result.resultIntent.getBooleanExtra("permission_result", false))
        val store = EntryPoints.get(app, AppComponent::class.java).dataStoreProvider.get()
        // The store write is asynchronous, so the test polls the store's first value until
        // firstRequested is set.
        waitFor { runBlocking { store.data.first() }.firstRequested }
    }
}
