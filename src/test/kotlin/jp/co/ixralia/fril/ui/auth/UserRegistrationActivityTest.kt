package jp.co.ixralia.fril.ui.auth

import androidx.lifecycle.ViewModelProvider
import app.auth.ui.ScreenEvent
import app.auth2.Gender
import app.auth2.RakutenMemberInfo
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.api.ApiStubServer
import testing.startFacebookSdk
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class UserRegistrationActivityTest {
    private val stub = ApiStubServer.start()

    init {
        startFacebookSdk()
        val env = (RuntimeEnvironment.getApplication() as FrilApplication).serverEnvRepository.writableFlowRepository
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(apiBaseUrl = stub.baseUrl))
    }

    @After
    fun stop() = stub.stop()

    @Test
    fun aFormWithoutBirthdayIsRefusedWithAMessageAndStaysClosed() {
        // The start screen opens the form with the signed-in member's profile. The profile has no
        // birthday: a set birthday is shown through the date pattern string_7f1306dd, which the
        // resources hold only as a placeholder, so the form can't render one yet.
        val member = RakutenMemberInfo(
            "open-1", "token", "member@example.com", "Yamada", "Taro", null, null, "taro", "09012345678",
            null, 13, null, null, Gender.MALE, null,
        )
        val intent = UserRegistrationActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), member)
        val activity = Robolectric.buildActivity(UserRegistrationActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[RakutenMemberInfoViewModel::class.java]
        assertEquals("taro", viewModel.uiState.information.nickname)

        // The check is refused before any request: the birthday is required.
        viewModel.onClickAction(ScreenEvent.NextClick)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }

        val message = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text
        assertEquals(activity.getString(R.string.error_something_wrong), message.toString())
        assertFalse(viewModel.uiState.isSubmitting.value)
        assertFalse(viewModel.uiState.isEnabled.value)
    }
}
