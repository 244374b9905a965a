package jp.co.ixralia.fril.ui.verification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.auth2.MfaRequirement
import app.binding.VerificationBindingBase
import app.progress.ProgressDialogFragment
import app.verification.OtpErrorEventHandler
import app.verification.OtpLinkEventHandler
import app.verification.OtpVerificationDoneHandler
import app.verification.OtpViewModelFactoryProvider
import app.verification.SmsVerificationBaseActivity
import app.verification.SmsVerificationInjector
import app.verification.SnsVerificationResultCallback
import app.verification.collectOtpEvents
import javax.inject.Inject
import jp.co.ixralia.fril.R
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import registration.AuthUtils
import registration.SmsRetrieverSetup

/**
 * The one-time password step of a sign-in that asks for a second factor: the code sent for the
 * "mfa_requirement" extra is checked, and a verified code ends the screen with RESULT_OK.
 */
class OtpVerificationActivity : SmsVerificationBaseActivity() {
    @Inject
    lateinit var otpVerificationViewModelAssistedFactory: OtpVerificationViewModel.OtpViewModelFactory

    /** Reads the code out of the SMS that the user let the app read. */
    internal val snsVerificationRepository = AuthUtils()

    val viewModel: OtpVerificationViewModel by viewModels(factoryProducer = OtpViewModelFactoryProvider(this))

    lateinit var binding: VerificationBindingBase

    /** Opens the SMS consent screen; a consented SMS's code fills the code field. */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SnsVerificationResultCallback(this),
    )

    override fun inject(injector: SmsVerificationInjector) =
        (injector as OtpVerificationInjector).injectOtpVerification(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_verification)
        binding.lifecycleOwner = this
        binding.setState(viewModel)

        viewModel.verificationSucceededEvent.observe(this) { OtpVerificationDoneHandler(this)(it) }
        // The error is shown and the code's boxes are cleared, the first one focused for the next attempt.
        viewModel.errorMessage.observe(this) { OtpErrorEventHandler(0, this)(it) }
        viewModel.progressDialogEvent.observe(this) { event ->
            if (event.shouldShowProgressDialog) {
                ProgressDialogFragment.ProgressDialogHelper.showProgress(supportFragmentManager, getString(R.string.string_7f13043e))
            } else {
                ProgressDialogFragment.ProgressDialogHelper.dismissProgress(supportFragmentManager)
            }
        }
        viewModel.openUrlEvent.observe(this) { OtpLinkEventHandler(0, this)(it) }
        // While started, each consent prompt for the code SMS is launched; its result fills the code.
        val consentIntents = callbackFlow { SmsRetrieverSetup(applicationContext).setup(this) }
        lifecycleScope.launch { collectOtpEvents(this@OtpVerificationActivity, Lifecycle.State.STARTED, consentIntents, this@OtpVerificationActivity) }
    }

    companion object IntentFactory {
        fun create(context: Context, params: MfaRequirement): Intent =
            Intent(context, OtpVerificationActivity::class.java).putExtra("mfa_requirement", params)
    }
}

/** Injection entry point that the activity component implements for the OTP screen. */
interface OtpVerificationInjector {
    fun injectOtpVerification(activity: OtpVerificationActivity)
}
