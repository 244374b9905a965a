/*
 * Checks the profile editor for signed-in user 7. Saving must send the edited nickname and keep
 * the bio and shop name, and an empty nickname must be rejected before any request. The image
 * menu's removal must clear the stored image, and an unsaved nickname must survive recreation from
 * saved state. The init block points the app at the stub and saves user 7's authentication before
 * any activity is built. open() launches the editor by class name and waits for the view model's
 * load state to reach Fetched; the tests then drive the view model and SaveButtonClickHandler
 * directly and read the stub's user record.
 */
package jp.co.ixralia.fril.ui.profile.editprofile

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.brands2.DetailsViewModel
import app.component.AppComponent
import app.items3.EditableProfile
import dagger.hilt.EntryPoints
import jp.co.ixralia.fril.FrilApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.api.ApiStubServer
import stubs.api.ProfileEndpoints
import testing.serveTheApp
import user.Authentication

@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {
    private val stub = ApiStubServer.start().apply {
        profiles.users[7] = ProfileEndpoints.User(7, "hanako", bio = "Hello", shopName = "Hanako's shop")
        reviews.currentUserId = 7
    }
    /**
     * The cast throws if the Robolectric application is not FrilApplication.
     */
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init {
        stub.serveTheApp()
        // Saved in init, so every test starts signed in as user 7, the same user as the stub's
        // profile.
        EntryPoints.get(app, AppComponent::class.java).userAuthenticationStoreProvider.get().save(Authentication("token", 7, null))
    }

    @After
    fun stop() = stub.stop()

    /**
     * All waits in this class go through this wrapper, which always passes frameMillis = 0.
     */
    private fun waitFor(condition: () -> Boolean) = testing.waitFor(frameMillis = 0, condition = condition)

    private fun open(): EditProfileActivity {
        // The settings menu's profile entry opens the editor by its class name.
        val intent = Intent().setClassName(app, "jp.co.ixralia.fril.ui.profile.editprofile.EditProfileActivity")
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup().get()
        waitFor { activity.viewModel.loadState.value == DetailsViewModel.LoadState.Fetched }
        return activity
    }

    @Test
    fun savesTheEditedProfileAndCloses() {
        val activity = open()
        assertEquals("hanako", activity.viewModel.editableProfile!!.nickname)
        // The nickname's counter: its length against the 20 allowed.
        waitFor { "\u30006 / 20" in testing.texts(testing.semanticsNodes(activity.window.decorView)) }

        activity.viewModel.onNicknameChanged("hanako2")
        SaveButtonClickHandler(activity.viewModel).invoke()
        // The editor finishes only after the save has gone through.
        waitFor { activity.isFinishing }

        val user = stub.profiles.users[7]!!
        // Only the nickname changed; the next two lines check that the bio and shop name were sent
        // back unchanged.
        assertEquals("hanako2", user.screenName)
        assertEquals("Hello", user.bio)
        assertEquals("Hanako's shop", user.shopName)
    }

    @Test
    fun anEmptyNicknameIsNotSent() {
        val activity = open()

        // An empty nickname trips the validation and shows a snackbar.
        activity.viewModel.onNicknameChanged("")
        SaveButtonClickHandler(activity.viewModel).invoke()
        // Idles the looper instead of waiting, because nothing is expected to reach the server.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(EditableProfile.ProfileValidationError.NICKNAME_EMPTY, activity.viewModel.validationState.nicknameError)
        assertTrue(activity.viewModel.snackbarState.value.message.isNotEmpty())
        // The server still holds the old nickname.
        assertEquals("hanako", stub.profiles.users[7]!!.screenName)
    }

    // A profile image the server holds: its menu offers the removal after the sources, and the save clears it.
    @Test
    fun theImageMenuRemovesTheStoredProfileImage() {
        // User 7 has a stored image, so the image menu offers removal.
        stub.profileEdits.profileImages[7] = byteArrayOf(1, 2, 3)
        val activity = open()

        activity.viewModel.onProfileImageClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Three entries: two sources, then removal.
        assertEquals(3, menu.adapter.count)
        // Position 2, id 2, is the removal entry; the removal reaches the server only with the
        // save that follows.
        menu.performItemClick(null, 2, 2L)
        SaveButtonClickHandler(activity.viewModel).invoke()
        waitFor { activity.isFinishing }

        // After saving, the stub no longer holds user 7's image.
        assertFalse(7 in stub.profileEdits.profileImages)
    }

    // An unsaved edit is in the saved state, so it comes back when the process is recreated from it.
    @Test
    fun anUnsavedEditSurvivesRecreationFromSavedState() {
        val intent = Intent().setClassName(app, "jp.co.ixralia.fril.ui.profile.editprofile.EditProfileActivity")
        val controller = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup()
        waitFor { controller.get().viewModel.loadState.value == DetailsViewModel.LoadState.Fetched }
        controller.get().viewModel.onNicknameChanged("hanako2")

        val state = Bundle()
        // The activity is paused, its state saved into the Bundle, and then stopped.
        controller.pause().saveInstanceState(state).stop()
        // setup(state) passes the Bundle as the saved instance state of a new activity.
        val restored = Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup(state).get()

        // Read right after setup, with no wait: editableProfile holds the unsaved edit, and
        // initialProfile holds the loaded profile.
        assertEquals(listOf("hanako2", "hanako"), listOf(restored.viewModel.editableProfile?.nickname, restored.viewModel.initialProfile?.nickname))
    }
}
