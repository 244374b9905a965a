/*
 * Runs the voice-message branch of the registration PIN check. It reads the registration details
 * passed in the intent and builds a PIN view model for the "voice_message" channel from them. Each
 * of that view model's event streams goes to its own handler, and the data-bound layout reads from
 * the same instance. The up arrow in the action bar acts as back.
 */
package jp.co.ixralia.fril.ui.auth

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import databinding.UserRegistrationVerificationVoicePinBinding
import javax.inject.Inject
import jp.co.ixralia.fril.R
import model.UserRegistrationInformation
import theme.VerificationThemeWrapper
import verification.ActivityResultHandler
import verification.BaseVerificationActivity
import verification.CompletedEventHandler
import verification.ErrorEventHandler
import verification.FaqEventHandler
import verification.InformationEventHandler
import verification.IntentEventHandler
import verification.VerificationErrorHandler

@AndroidEntryPoint
class UserRegistrationVerificationVoicePinActivity : BaseVerificationActivity() {

    @Inject
    lateinit var userRegistrationVerificationPinViewModelAssistedFactory: UserRegistrationVerificationPinViewModel.Factory

    /**
     * The launching intent must carry this extra: a missing extra yields null, and the cast to a
     * non-null type then throws on first access.
     */
    private val userInformation by lazy { intent?.getSerializableExtra("user_registration_information") as UserRegistrationInformation }

    /**
     * The factory lambda runs only on the first access in onCreate, after super.onCreate has let
     * Hilt fill the injected factory.
     */
    private val viewModel by viewModels<UserRegistrationVerificationPinViewModel> {
        PinViewModelFactory(userRegistrationVerificationPinViewModelAssistedFactory, "voice_message", userInformation)
    }

    /**
     * Registered as a field so that it exists before the activity starts, which the result API
     * requires.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.user_registration_verification_sms_pin_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.intentEvents.observe(this, IntentEventHandler(this))
        viewModel.informationEvents.observe(this, InformationEventHandler(this))
        viewModel.completedEvents.observe(
            this,
            CompletedEventHandler(this)
        )
        viewModel.verificationErrors.observe(
            this,
            VerificationErrorHandler(this)
        )
        viewModel.errorEvents.observe(
            this,
            ErrorEventHandler(this)
        )
        viewModel.faqEvents.observe(this, FaqEventHandler(this))

        val binding = DataBindingUtil.setContentView<UserRegistrationVerificationVoicePinBinding>(
            this,
            R.layout.activity_user_registration_verification_voice_pin
        )
        // The layout variable is set to the same instance the observers above listen to.
        with(binding) {
            viewModel = this@UserRegistrationVerificationVoicePinActivity.viewModel
        }

        with(binding.composeView) {
            setContent {
                VerificationThemeWrapper {

                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate maps to the normal back behaviour, and other items fall
        // through to the base class.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }
}
