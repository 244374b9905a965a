/*
 * Tests the one-time-password screen that is opened with an MfaRequirement. The first test gets a
 * code for user 7 from the stub and types a wrong code and then the right one into the code boxes;
 * it checks the snackbar text, the emptied boxes, and the RESULT_OK finish that signs user 7 in on
 * the stub. The second test fakes nothing on the server and sends the SMS-retrieved broadcast to
 * check that the consent intent is started for a result.
 */
package jp.co.ixralia.fril.ui.verification

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.auth2.MfaRequirement
import app.binding.VerificationCodeBinding2
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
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
import stubs.api.ApiStubServer
import testing.assertShown
import testing.serveTheApp
import testing.startFacebookSdk
import testing.typeCode

@RunWith(RobolectricTestRunner::class)
class OtpVerificationActivityTest {
    private val stub = ApiStubServer.start()

    init {
        startFacebookSdk()
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    private fun snackbarText(activity: Activity): String? =
        activity.window.decorView.findViewById<TextView?>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun aWrongCodeIsShownAndClearedAndTheRightOneEndsTheSignInStep() {
        // The registration start screen opens it with the sign-in's second-factor requirement.
        val issued = stub.oneTimePasswords.issue(userId = 7)
        // The requirement carries the request id from the stub and the prompt text that the screen
        // is expected to show.
        val intent = OtpVerificationActivity.create(RuntimeEnvironment.getApplication(), MfaRequirement(issued.requestId, "Enter the code"))
        val activity = Robolectric.buildActivity(OtpVerificationActivity::class.java, intent).setup().get()
        // The cast fails unless the activity inflated this generated binding class.
        val binding = activity.binding as VerificationCodeBinding2
        val boxes = binding.codeInput
        assertShown(binding.mboundView1, boxes.getChildAt(0), boxes.getChildAt(3), binding.mboundView3)
        assertEquals("Enter the code", binding.mboundView1.text.toString())

        // A wrong code typed into the boxes: the server's message shows, the boxes are emptied for the next try.
        typeCode(boxes, if (issued.otp == "0000") "1111" else "0000")
        testing.waitFor { snackbarText(activity) != null }
        assertEquals("The code is wrong", snackbarText(activity))
        // After the wrong code every box must be empty and the first box focused for the next try.
        assertTrue(boxes.editTexts.all { it.text.isEmpty() } && boxes.editTexts[0].isFocused)
        assertFalse(activity.isFinishing)

        typeCode(boxes, issued.otp)
        testing.waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The stub's current user becomes 7 only after the right code is accepted.
        assertEquals(7, stub.reviews.currentUserId)
    }

    @Test
    fun theConsentPromptForTheCodeSmsIsLaunched() {
        val intent = OtpVerificationActivity.create(RuntimeEnvironment.getApplication(), MfaRequirement("req-1", "Enter the code"))
        val activity = Robolectric.buildActivity(OtpVerificationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Play services answers the consent request with the prompt to show for the received SMS;
        // it holds the permission that the receiver asks of its sender.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION)
        val consent = Intent("test.SMS_CONSENT")
        activity.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        )
        // Idling delivers the broadcast and runs the work it posts before the assert.
        shadowOf(Looper.getMainLooper()).idle()

        // Safe calls make the assert fail cleanly when nothing was started for a result.
        assertEquals("test.SMS_CONSENT", shadowOf(activity).nextStartedActivityForResult?.intent?.action)
    }
}
