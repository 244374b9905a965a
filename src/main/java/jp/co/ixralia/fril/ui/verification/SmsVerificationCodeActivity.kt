package jp.co.ixralia.fril.ui.verification

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import analytics.Analytics
import analytics.GoogleAnalyticsTracker
import app.binding.VerificationBaseBinding
import app.deeplink.handler.InquiryFormAdapter
import app.verification.BackPressRunnable
import app.verification.SmsVerificationBaseActivity
import app.verification.SmsVerificationInjector
import app.verification.VerificationEventCollector
import app.verification.VoiceVerificationResultCallback
import javax.inject.Inject
import jp.co.ixralia.fril.R
import kotlinx.coroutines.launch

/**
 * The code entry screen that SmsVerificationActivity opens with the SMS request's "request_id" and
 * "request_type"; the code typed into its boxes is checked for that request, and it ends with
 * RESULT_OK once the code is verified, or passes on the voice verification's result. Its help list
 * offers voice verification and the inquiry form; its retype button goes back to the number.
 */
class SmsVerificationCodeActivity : SmsVerificationBaseActivity() {
    @Inject
    lateinit var inquiryFormAdapter: InquiryFormAdapter

    @Inject
    lateinit var googleAnalyticsTracker: GoogleAnalyticsTracker

    @Inject
    lateinit var ga4Tracker: Analytics

    lateinit var binding: VerificationBaseBinding

    internal val viewModel: VerificationHelpViewModel by viewModels {
        viewModelFactory { initializer { VerificationHelpViewModel(inquiryFormAdapter) } }
    }

    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VoiceVerificationResultCallback(this))

    override fun inject(injector: SmsVerificationInjector) = injector.injectSmsVerificationCode(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_verification_code)
        binding.composeView.setContent { SmsVerificationCodeScreen(this)() }
        binding.verificationView.requestId = intent.getStringExtra("request_id")
        binding.verificationView.onSuccess = Runnable {
            setResult(Activity.RESULT_OK)
            finish()
        }
        binding.verificationView.onDismiss = BackPressRunnable(this)
        // The help list's choices (voice verification, the inquiry form) are handled while started.
        lifecycleScope.launch { VerificationEventCollector(this@SmsVerificationCodeActivity, Lifecycle.State.STARTED, viewModel.events, this@SmsVerificationCodeActivity).collect() }
    }
}
