package jp.co.ixralia.fril.ui.verification

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.auth2.MfaRequirement
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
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
import stubs.api.ApiStubServer
import testing.serveTheApp
import testing.startFacebookSdk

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
    fun aCodeTheServerDoesNotAcceptShowsAnErrorAndKeepsTheScreen() {
        // The registration start screen opens it with the sign-in's second-factor requirement.
        val intent = OtpVerificationActivity.create(RuntimeEnvironment.getApplication(), MfaRequirement("req-1", "Enter the code"))
        val activity = Robolectric.buildActivity(OtpVerificationActivity::class.java, intent).setup().get()
        assertEquals("req-1", activity.viewModel.mfaRequirement.otpRequestId)

        // A filled-in code goes to the view model (as the code field's complete callback sends it; the
        // layout's code field has no digit fields yet); the stand-in knows no such one-time password.
        activity.viewModel.verifyOneTimePassword("123456")
        testing.waitFor { snackbarText(activity) != null }

        assertEquals(activity.getString(R.string.error_something_wrong), snackbarText(activity))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theConsentPromptForTheCodeSmsIsLaunched() {
        val intent = OtpVerificationActivity.create(RuntimeEnvironment.getApplication(), MfaRequirement("req-1", "Enter the code"))
        val activity = Robolectric.buildActivity(OtpVerificationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Play services answers the consent request with the prompt to show for the received SMS.
        val consent = Intent("test.SMS_CONSENT")
        activity.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent)
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("test.SMS_CONSENT", shadowOf(activity).nextStartedActivityForResult?.intent?.action)
    }
}
