/*
 * Covers the member registration form and its SMS check. A profile without a birthday must be
 * refused with an error dialog, leaving the form neither submitting nor enabled. A complete
 * profile goes through the server's check, the birthday confirmation, the phone check screen, a
 * wrong PIN and then the right one. The test builds the verification activity from the intent the
 * form started and takes the PIN from the registrations the ApiStubServer records, so the steps
 * must run in this order.
 */
package jp.co.ixralia.fril.ui.auth

import androidx.lifecycle.ViewModelProvider
import app.auth.ui.ScreenEvent
import app.auth2.Gender
import app.auth2.RakutenMemberInfo
import app.callback.AnalyticsClient
import jp.co.ixralia.fril.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import app.component.AppComponent
import dagger.hilt.EntryPoints
import jp.co.ixralia.fril.ui.start.MainActivity
import testing.clickInAnyWindow
import testing.clickText
import testing.semanticsNodes
import testing.serveTheApp
import testing.texts
import stubs.api.ApiStubServer
import testing.startFacebookSdk
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class UserRegistrationActivityTest {
    private val stub = ApiStubServer.start()

    init {
        startFacebookSdk()
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    @Test
    fun aFormWithoutBirthdayIsRefusedWithAMessageAndStaysClosed() {
        // The start screen opens the form with the signed-in member's profile, here one without a
        // birthday.
        val member = RakutenMemberInfo(
            "open-1", "token", "member@example.com", "Yamada", "Taro", null, null, "taro", "09012345678",
            null, 13, null, null, Gender.MALE, null,
        )
        val intent = UserRegistrationActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), member)
        val activity = Robolectric.buildActivity(UserRegistrationActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[RakutenMemberInfoViewModel::class.java]
        // The nickname on the form comes from the profile passed in the intent.
        assertEquals("taro", viewModel.uiState.information.nickname)

        // The check is refused before any request: the birthday is required.
        viewModel.onClickAction(ScreenEvent.NextClick)
        // The refusal shows as a dialog, so the test waits for the latest dialog to be showing
        // before reading its message.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }

        val message = ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text
        assertEquals(activity.getString(R.string.error_something_wrong), message.toString())
        // After the refusal both the submitting flag and the enabled flag are false.
        assertFalse(viewModel.uiState.isSubmitting.value)
        assertFalse(viewModel.uiState.isEnabled.value)
    }

    @Test
    fun aCheckedFormRegistersTheMemberWithTheSmsPin() {
        val member = RakutenMemberInfo(
            "open-2", "token", "hanako@example.com", "Sato", "Hanako", null, null, "hanako", "09012345678",
            null, 13, null, null, Gender.FEMALE, "1990-04-01",
        )
        val app = RuntimeEnvironment.getApplication()
        // A page kept by an earlier version in the default preferences moves into the route store.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putString("registration_retain_uri", "fril://post").commit()
        // The preference is written before the form is built; its value is checked at the end as
        // the main screen's data.
        val form = Robolectric.buildActivity(UserRegistrationActivity::class.java, UserRegistrationActivity.IntentFactory.createIntent(app, member)).setup().get()
        val viewModel = ViewModelProvider(form)[RakutenMemberInfoViewModel::class.java]
        // Both consents are given before the next button is tapped.
        viewModel.onPolicyChanged(true)
        viewModel.onParentsChanged(true)

        // The server checks the form; the birthday's confirmation opens the phone check.
        clickText(semanticsNodes(form.window.decorView), form.getString(R.string.sign_up_next))
        // The confirm button is tapped only after isEnabled turns true again.
        waitFor { viewModel.uiState.isEnabled.value }
        // The confirm button may sit in another window such as a dialog, so clickInAnyWindow is
        // used, and waitFor retries until the click succeeds.
        waitFor { runCatching { clickInAnyWindow(form.getString(R.string.sign_up_confirm_ok)) }.isSuccess }
        waitFor { shadowOf(form).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the queue, so later checks see only activities
        // started after this point.
        val check = shadowOf(form).nextStartedActivity
        assertEquals(UserRegistrationVerificationActivity::class.java.name, check.component?.className)

        // The number from the profile asks for an SMS; its PIN registers the member.
        val verification = Robolectric.buildActivity(UserRegistrationVerificationActivity::class.java, check).setup().get()
        // Only events sent after this count are checked, which keeps earlier events out of the
        // assertion.
        val sentBefore = AnalyticsClient.sentEvents.size
        clickText(semanticsNodes(verification.window.decorView), verification.getString(R.string.user_registration_send_code))
        // The register button appears once the code has been sent.
        waitFor { verification.getString(R.string.user_registration_register) in texts(semanticsNodes(verification.window.decorView)) }
        // The send click is tracked with KARTE too.
        assertEquals(listOf("click_registration_sms_send"), AnalyticsClient.sentEvents.drop(sentBefore).map { it.eventName.value }.filter { it == "click_registration_sms_send" })
        val state = ViewModelProvider(verification)[UserRegistrationVerificationViewModel::class.java].stateHolder
        // single() also asserts that exactly one SMS was sent.
        val pin = stub.registrations.sent.single().pin
        // A wrong PIN is refused with the server's message, which OK closes.
        "%04d".format((pin.toInt() + 1) % 10_000).forEachIndexed { i, c -> state.pinDigits[i] = c.toString() }
        // The digits just set are the right PIN plus one modulo 10,000, padded to four digits
        // (1234 gives 1235, 9999 gives 0000), so they always differ from it.
        clickText(semanticsNodes(verification.window.decorView), verification.getString(R.string.user_registration_register))
        waitFor { state.errorMessage != null }
        waitFor { runCatching { clickInAnyWindow(verification.getString(R.string.ok)) }.isSuccess }
        // The error clears once OK is tapped, and the screen stays open.
        waitFor { state.errorMessage == null }
        assertFalse(verification.isFinishing)

        // The right PIN's characters overwrite the wrong digits one by one.
        pin.forEachIndexed { i, c -> state.pinDigits[i] = c.toString() }
        clickText(semanticsNodes(verification.window.decorView), verification.getString(R.string.user_registration_register))

        // The verification screen finishing marks the registration as done.
        waitFor { verification.isFinishing }
        val user = stub.registrations.users.single()
        assertEquals("hanako", user.nickName)
        // The saved authentication's accountId must equal the token of the user that the server
        // registered.
        assertEquals(user.token, EntryPoints.get(app, AppComponent::class.java).userAuthenticationStoreProvider.get().load()?.accountId)
        val main = shadowOf(verification).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // The page kept in preferences before the form was built reaches the main screen as its
        // data.
        assertEquals("fril://post", main.dataString)
    }
}
