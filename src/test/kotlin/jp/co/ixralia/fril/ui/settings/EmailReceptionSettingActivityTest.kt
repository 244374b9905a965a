/*
 * Drives the email-reception settings screen under Robolectric against an ApiStubServer. The
 * deep-link handler builds the launch intent, the activity is set up from it, and its
 * SavedSearchConditionNotificationSettingsViewModel is read back. The test then checks that the
 * campaign flag follows the server's stored value and what the switch sends. The stub starts with
 * each test instance and is served to the app in init, before any activity is built; @After stops
 * it.
 */
package jp.co.ixralia.fril.ui.settings

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.component.EmailReceptionDeepLink
import app.settings.compose.SettingsActionHandler
import app.settings.compose.UiEvent
import jp.co.ixralia.fril.FrilApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.ApiStubServer
import testing.serveTheApp
import testing.startFacebookSdk

@RunWith(RobolectricTestRunner::class)
class EmailReceptionSettingActivityTest {
    private val stub = ApiStubServer.start()
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init {
        startFacebookSdk()
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    // Opened by the mail_delivery_setting link; the screen's view model comes from the activity graph.
    @Test
    fun theMailSettingsLinkOpensTheScreenWithTheStoredCampaignFlagWhichTheSwitchChanges() {
        // The stored flag is set before the activity exists, so the screen's first load reads
        // false.
        stub.settings.mailCampaign = false
        val intent = EmailReceptionDeepLink(app)(Uri.parse("fril://mail_delivery_setting"))
        val activity = Robolectric.buildActivity(EmailReceptionSettingActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[SavedSearchConditionNotificationSettingsViewModel::class.java]
        // The view model loads asynchronously, so the state is polled until it shows the stored
        // false.
        testing.waitFor { viewModel.uiState.campaign == false }
        // An identity check, so the activity's repository and the application's must be one
        // object.
        assertTrue(activity.settingRepository === app.serverEnvRepository)

        // A checked switch reaches the server; one the server can't take turns back.
        val handler = SettingsActionHandler({}, viewModel)
        handler(UiEvent.CampaignCheck(true))
        testing.waitFor { stub.settings.mailCampaign }
        // Once the stub is stopped the next update cannot reach the server, so the false sent
        // below is expected to revert to the last accepted true and to raise a toast.
        stub.stop()
        handler(UiEvent.CampaignCheck(false))
        testing.waitFor { viewModel.uiState.campaign == true }
        testing.waitFor { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
    }
}
