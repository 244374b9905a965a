/*
 * Tests the SMS phone check in two screens. SmsVerificationActivity sends the number to the stub
 * and starts SmsVerificationCodeActivity for a result, with the request id and request type. The
 * code screen is then built from that intent, gets the stub's code and finishes with RESULT_OK.
 * That result is handed back to the first screen, which must then finish with OK. A refused number
 * must leave the screen open, with no start, nothing sent and the button enabled.
 */
package jp.co.ixralia.fril.ui.verification

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import app.auth2.VerificationRequestType
import jp.co.ixralia.fril.R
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
import testing.assertShown
import testing.serveTheApp
import testing.typeCode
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
        // request_type OTHER and task_root false are the extras this screen is opened with.
        val intent = Intent(RuntimeEnvironment.getApplication(), SmsVerificationActivity::class.java)
            .putExtra("request_type", VerificationRequestType.OTHER)
            .putExtra("task_root", false)
        return Robolectric.buildActivity(SmsVerificationActivity::class.java, intent).setup().get()
    }

    @Test
    fun sendsTheCodeBySmsAndTheCodeTypedOnTheCodeScreenEndsTheCheck() {
        val activity = open()
        activity.binding.run { assertShown(inputLayout, inputField, primaryButton, composeContainer) }
        activity.binding.inputField.setText("09012345678")
        activity.binding.primaryButton.performClick()

        // Polls until the first screen has started an activity for a result; frameMillis is passed
        // as 0.
        waitFor(frameMillis = 0) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val next = shadowOf(activity).nextStartedActivityForResult
        val sent = stub.smsVerification.sent.single()
        // Comparing pairs checks the number and the method in one assert.
        assertEquals("09012345678" to "sms", sent.phoneNumber to sent.method)
        assertEquals(SmsVerificationCodeActivity::class.java.name, next.intent.component?.className)
        assertEquals(sent.requestId, next.intent.getStringExtra("request_id"))
        assertEquals(VerificationRequestType.OTHER, next.intent.getSerializableExtra("request_type"))

        // The SMS's code typed into the code screen's boxes ends the check.
        val codeScreen = Robolectric.buildActivity(SmsVerificationCodeActivity::class.java, next.intent).setup().get()
        val codeView = codeScreen.binding.verificationView
        // The code boxes are found by this generated id under the verification view.
        val boxes = codeView.findViewById<ViewGroup>(R.id.id_7f0a0344)!!
        // single requires exactly one Button among the view's direct children.
        val retype = (0 until codeView.childCount).map(codeView::getChildAt).filterIsInstance<Button>().single()
        assertShown(boxes.getChildAt(0), boxes.getChildAt(3), retype, codeScreen.binding.composeView)
        typeCode(boxes, sent.code)
        waitFor(frameMillis = 0) { codeScreen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(codeScreen).resultCode)
        assertTrue(stub.smsVerification.verified)

        // Hands the code screen's result code back to the first screen, as the framework would on
        // return.
        shadowOf(activity).receiveResult(next.intent, shadowOf(codeScreen).resultCode, null)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun showsTheErrorAndStaysWhenTheNumberIsRefused() {
        val activity = open()
        // A two-digit number, which the stub is expected to refuse.
        activity.binding.inputField.setText("12")
        activity.binding.primaryButton.performClick()

        // Either dialog type counts, so the wait passes whichever the screen shows.
        waitFor(frameMillis = 0) { ShadowAlertDialog.getLatestDialog() != null || ShadowAlertDialog.getLatestAlertDialog() != null }
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
        assertTrue(!activity.isFinishing && stub.smsVerification.sent.isEmpty())
        assertTrue(activity.binding.primaryButton.isEnabled)
    }
}
