/*
 * Drives the voice-call verification flow across three activities under Robolectric, backed by a
 * local API stub server. The SMS screen is sent the voice choice and starts the voice screen. The
 * voice screen checks the phone number, has the stub record the send, and starts the code screen
 * with the request id. Each activity is built from the intent its parent started. The results are
 * then handed back up with receiveResult, from the code screen to the voice screen to the SMS
 * screen, so the final OK result proves the whole chain.
 */
package jp.co.ixralia.fril.ui.verification

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.Button
import android.view.inputmethod.EditorInfo
import app.auth2.VerificationRequestType
import jp.co.ixralia.fril.R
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
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiStubServer
import testing.assertShown
import testing.serveTheApp
import testing.typeCode
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class VoiceMessageVerificationActivityTest {
    /**
     * JUnit builds a fresh test instance per test method, so each test gets its own stub server,
     * stopped again in stop().
     */
    private val stub = ApiStubServer.start()

    /**
     * Runs during construction, before the test method builds any activity, so every screen below
     * talks to this stub.
     */
    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    @Test
    fun theSmsScreensVoiceChoiceCallsTheNumberAndTheCheckedCodeEndsTheFlow() {
        val sms = Robolectric.buildActivity(
            SmsVerificationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SmsVerificationActivity::class.java)
                .putExtra("request_type", VerificationRequestType.OTHER),
        ).setup().get()
        // What the help list's voice verification choice sends.
        sms.viewModel.events.tryEmit(SmsVerificationViewModel.SmsVerificationEvent.StartVoiceVerification)
        // peekNextStartedActivityForResult only looks at the started intent; the next line takes
        // it off the queue.
        waitFor(frameMillis = 0) { shadowOf(sms).peekNextStartedActivityForResult() != null }
        val voiceStart = shadowOf(sms).nextStartedActivityForResult
        assertEquals(VoiceMessageVerificationActivity::class.java.name, voiceStart.intent.component?.className)

        val voice = Robolectric.buildActivity(VoiceMessageVerificationActivity::class.java, voiceStart.intent).setup().get()
        voice.binding.run { assertShown(codeLayout, codeInput, codeButton, resendButton, composeView) }
        // The keyboard's send key checks the number as the button does.
        voice.binding.codeInput.setText("0012345678")
        voice.binding.codeInput.onEditorAction(EditorInfo.IME_ACTION_SEND)
        // The number starting with 00 is refused on the screen, shown as an error on the layout,
        // and never reaches the stub, which the single() call below depends on.
        waitFor(frameMillis = 0) { voice.binding.codeLayout.error != null }
        voice.binding.codeInput.setText("09012345678")
        voice.binding.codeButton.performClick()
        waitFor(frameMillis = 0) { shadowOf(voice).peekNextStartedActivityForResult() != null }
        val codeStart = shadowOf(voice).nextStartedActivityForResult
        // single() throws if the stub recorded no send or more than one, so this also proves the
        // refused number was not sent.
        val sent = stub.smsVerification.sent.single()
        assertEquals("09012345678" to "voice_message", sent.phoneNumber to sent.method)
        assertEquals(VoiceMessageVerificationCodeActivity::class.java.name, codeStart.intent.component?.className)
        // The code screen needs the request id the stub issued for the send, so the server can
        // match the code to it.
        assertEquals(sent.requestId, codeStart.intent.getStringExtra("request_id"))

        // The code read out by the call, entered on the code screen, is checked by the server.
        val code = Robolectric.buildActivity(VoiceMessageVerificationCodeActivity::class.java, codeStart.intent).setup().get()
        val codeView = code.findViewById<ViewGroup>(R.id.id_7f0a00c5)!!
        val boxes = codeView.findViewById<ViewGroup>(R.id.id_7f0a0344)!!
        // The retype control is found as the one Button that is a direct child of the code view.
        val retype = (0 until codeView.childCount).map(codeView::getChildAt).filterIsInstance<Button>().single()
        assertShown(boxes.getChildAt(0), boxes.getChildAt(3), retype, code.findViewById(R.id.id_7f0a0345)!!)
        // A wrong code typed into the boxes is refused and shown; the code read out by the call ends the check.
        typeCode(boxes, if (sent.code == "0000") "1111" else "0000")
        waitFor(frameMillis = 0) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The code is wrong", ShadowToast.getTextOfLatestToast())
        // Neither the screen closing nor the stub's verified flag may happen on a wrong code.
        assertFalse(code.isFinishing || stub.smsVerification.verified)
        typeCode(boxes, sent.code)
        waitFor(frameMillis = 0) { code.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(code).resultCode)
        assertTrue(stub.smsVerification.verified)

        // Hands each child's result to its parent in turn, as the framework would, so each
        // parent's result handling decides whether it finishes.
        shadowOf(voice).receiveResult(codeStart.intent, shadowOf(code).resultCode, null)
        assertTrue(voice.isFinishing)
        shadowOf(sms).receiveResult(voiceStart.intent, shadowOf(voice).resultCode, null)
        assertTrue(sms.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(sms).resultCode)
    }
}
