package jp.co.ixralia.fril.ui.verification

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.binding.FormBinding
import app.host.config.ServerEnvHeaderProvider
import app.items.SupportOption
import app.sms.verification.SmsVerificationRepository
import app.verification.SmsResultHandler
import app.verification.SmsVerificationBaseActivity
import app.verification.SmsVerificationInjector
import app.verification.collectSmsEvents
import app.verification.sendSmsRequest
import javax.inject.Inject
import jp.co.ixralia.fril.R
import kotlinx.coroutines.launch

/**
 * Asks for the phone number and sends it a verification code by SMS; the code screen's result
 * (or the voice verification's) comes back here and ends this screen with it. Opened from the
 * account settings and the listing confirmation with the "request_type" extra.
 */
class SmsVerificationActivity : SmsVerificationBaseActivity() {
    @Inject
    lateinit var smsVerificationRepository: SmsVerificationRepository

    @Inject
    lateinit var serverEnvRepository: ServerEnvHeaderProvider

    val viewModel: SmsVerificationViewModel by viewModels {
        viewModelFactory { initializer { SmsVerificationViewModel(serverEnvRepository) } }
    }

    lateinit var binding: FormBinding

    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SmsResultHandler(this))

    val skipLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SmsResultHandler(this))

    override fun inject(injector: SmsVerificationInjector) = injector.injectSmsVerification(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_sms_verification, null)
        setContentView(root)
        binding = FormBinding(null, root)
        binding.composeContainer.setContent { SmsVerificationScreen(this)() }
        // The help list's choices (the manual, voice verification) are handled while started.
        lifecycleScope.launch { collectSmsEvents(this@SmsVerificationActivity, Lifecycle.State.STARTED, viewModel.events, this@SmsVerificationActivity) }
        binding.primaryButton.setOnClickListener {
            val phoneNumber = binding.inputField.text?.toString().orEmpty()
            showLoading(true)
            lifecycleScope.launch { sendSmsRequest(this@SmsVerificationActivity, phoneNumber) }
        }
    }

    /** The switcher's second child is the progress view shown while the request is on its way. */
    fun showLoading(loading: Boolean) {
        binding.switcher.displayedChild = if (loading && binding.switcher.childCount > 1) 1 else 0
        binding.primaryButton.isEnabled = !loading
    }

    internal fun dispatchHelpClick(item: SupportOption) = SmsVerificationEventHandler(this)(item)
}
