package jp.co.ixralia.fril.ui.verification

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.deeplink.handler.InquiryFormAdapter
import app.verification.SmsVerificationBaseActivity
import app.verification.SmsVerificationInjector
import app.verification.VerificationEventCollector
import app.verification.VoiceVerificationResultCallback
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The code entry screen that SmsVerificationActivity opens with the SMS request's "request_id" and
 * "request_type"; it ends with RESULT_OK once the code is verified, or passes on the voice
 * verification's result. Its help list offers voice verification and the inquiry form.
 */
class SmsVerificationCodeActivity : SmsVerificationBaseActivity() {
    @Inject
    lateinit var inquiryFormAdapter: InquiryFormAdapter

    internal val viewModel: VerificationHelpViewModel by viewModels {
        viewModelFactory { initializer { VerificationHelpViewModel(inquiryFormAdapter) } }
    }

    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VoiceVerificationResultCallback(this))

    override fun inject(injector: SmsVerificationInjector) = injector.injectSmsVerificationCode(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { SmsVerificationCodeScreen(this)() }
        // The help list's choices (voice verification, the inquiry form) are handled while started.
        lifecycleScope.launch { VerificationEventCollector(this@SmsVerificationCodeActivity, Lifecycle.State.STARTED, viewModel.events, this@SmsVerificationCodeActivity).collect() }
    }
}
