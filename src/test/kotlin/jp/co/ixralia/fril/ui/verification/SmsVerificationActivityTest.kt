package jp.co.ixralia.fril.ui.verification

import android.app.Activity
import android.content.Intent
import app.auth2.VerificationRequestType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.api.ApiStubServer
import testing.serveTheApp
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class SmsVerificationActivityTest {
    private val stub = ApiStubServer.start()

    init {
        // The app's host setting points its API at the stand-in; the app graph injects the screens.
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    // The account settings open the screen with these extras (app.iterate.SettingsActionHandler).
    private fun open(): SmsVerificationActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SmsVerificationActivity::class.java)
            .putExtra("request_type", VerificationRequestType.OTHER)
            .putExtra("task_root", false)
        return Robolectric.buildActivity(SmsVerificationActivity::class.java, intent).setup().get()
    }

    @Test
    fun sendsTheCodeBySmsAndOpensTheCodeScreenThenEndsWithItsResult() {
        val activity = open()
        activity.binding.inputField.setText("09012345678")
        activity.binding.primaryButton.performClick()

        waitFor(frameMillis = 0) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val next = shadowOf(activity).nextStartedActivityForResult
        val sent = stub.smsVerification.sent.single()
        assertEquals("09012345678" to "sms", sent.phoneNumber to sent.method)
        assertEquals(SmsVerificationCodeActivity::class.java.name, next.intent.component?.className)
        assertEquals(sent.requestId, next.intent.getStringExtra("request_id"))
        assertEquals(VerificationRequestType.OTHER, next.intent.getSerializableExtra("request_type"))

        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun showsTheErrorAndStaysWhenTheNumberIsRefused() {
        val activity = open()
        activity.binding.inputField.setText("12")
        activity.binding.primaryButton.performClick()

        waitFor(frameMillis = 0) { ShadowAlertDialog.getLatestDialog() != null || ShadowAlertDialog.getLatestAlertDialog() != null }
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
        assertTrue(!activity.isFinishing && stub.smsVerification.sent.isEmpty())
        assertTrue(activity.binding.primaryButton.isEnabled)
    }
}
