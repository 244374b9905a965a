package jp.co.ixralia.fril.ui.settings

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import app.settings.compose.EditRequiredProfileUiAction
import app.settings.compose.EditRequiredProfileUiEvent
import app.settings.compose.InputType
import app.settings.compose.LastNameUpdater
import app.settings.compose.ScreenState
import jp.co.ixralia.fril.FrilApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.ProfileEndpoints
import testing.serveTheApp
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class EditRequiredProfileActivityTest {
    private val stub = ApiStubServer.start()
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    /** Makes seller 7 the API stand-in's current user, with a complete stored profile. */
    private fun storeSellersProfile() {
        stub.profiles.users[7] = ProfileEndpoints.User(7, "seller")
        stub.reviews.currentUserId = 7
        stub.requiredProfiles.profiles[7] = mapOf(
            "last_name" to "Yamada", "first_name" to "Taro", "kana_last_name" to "ヤマダ", "kana_first_name" to "タロウ",
            "tell" to "09012345678", "birth_day" to "1990-04-05", "zipcode" to "1000001", "province_id" to 13,
            "cities" to "Chiyoda", "address1" to "1-1", "address2" to "",
        )
    }

    // Opened by class name with the guide extra, as the item detail, the transaction page and the
    // edit-shipping-info link open it; the view model comes from the activity graph.
    @Test
    fun loadsTheStoredProfileAndSavesAChangedAddressOnceConfirmed() {
        storeSellersProfile()
        val intent = Intent().setClassName(app, "jp.co.ixralia.fril.ui.settings.EditRequiredProfileActivity")
            .putExtra("should_show_guide", true)
        val activity = Robolectric.buildActivity(EditRequiredProfileActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[EditRequiredProfileViewModel::class.java]
        waitFor { viewModel.uiState.screenState == ScreenState.Content }
        assertEquals("Yamada", viewModel.uiState.selectedAddress?.lastName)

        viewModel.event(EditRequiredProfileUiEvent.TextChanged(InputType.Address2, "Room 2"))
        viewModel.debouncedAction(EditRequiredProfileUiAction.BackNavigationEvent)
        // A changed address is confirmed before it is sent.
        assertTrue(viewModel.uiState.isPostalLookupEnabled)
        viewModel.event(EditRequiredProfileUiEvent.AddressChangedConfirmed)

        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Room 2", stub.requiredProfiles.fieldsOf(7)["address2"])
        assertEquals(13, stub.requiredProfiles.fieldsOf(7)["province_id"])
    }

    // Typing a last name changes the last name alone; the zip code field keeps the stored code.
    @Test
    fun aTypedLastNameLeavesTheZipCodeField() {
        storeSellersProfile()
        val intent = Intent().setClassName(app, "jp.co.ixralia.fril.ui.settings.EditRequiredProfileActivity")
        // Created only, so the form is not composed: the view model loads the profile itself.
        val activity = Robolectric.buildActivity(EditRequiredProfileActivity::class.java, intent).create().get()
        val viewModel = ViewModelProvider(activity)[EditRequiredProfileViewModel::class.java]
        viewModel.load()
        waitFor { viewModel.uiState.screenState == ScreenState.Content }

        LastNameUpdater(viewModel)(TextFieldValue("Suzuki"))

        assertEquals("Suzuki", viewModel.uiState.selectedAddress?.lastName)
        assertEquals("1000001", viewModel.uiState.zipCodeField.text)
    }
}
