/*
 * Shows the voice-call step of user registration verification. The activity reads the registration
 * information from its intent, builds a view model for the "voice_message" channel, and renders
 * Compose content inside a data-bound layout. The view model's button, create, error,
 * updated-information and navigation LiveData each feed a handler built with this activity, and
 * the view model also observes the activity lifecycle.
 */
package jp.co.ixralia.fril.ui.auth

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import cr.ActivityUserRegistrationVerificationVoiceBinding
import dagger.hilt.android.AndroidEntryPoint
import hw.VerificationThemeWrapper
import javax.inject.Inject
import jp.co.ixralia.fril.R
import sv.BaseActivity2
import sv.ButtonEnabledHandler
import sv.CreateEventHandler
import sv.ErrorEventHandler
import sv.NavigationHandler
import sv.ResultHandler
import sv.UpdatedInformationHandler
import ur.UserRegistrationInformation

@AndroidEntryPoint
class UserRegistrationVerificationVoiceActivity : BaseActivity2() {
    @Inject lateinit var userRegistrationVerificationViewModelAssistedFactory: UserRegistrationVerificationViewModel.AssistedFactory

    /**
     * Read lazily, so the intent is only touched when the view model is first needed. The non-null
     * cast throws if the extra is missing or of another type.
     */
    private val information by lazy {
        intent?.getSerializableExtra("user_registration_information") as UserRegistrationInformation
    }

    /**
     * Created on first access in onCreate, after super.onCreate has let Hilt inject the assisted
     * factory.
     */
    private val viewModel: UserRegistrationVerificationViewModel by viewModels {
        SmsViewModelFactory(userRegistrationVerificationViewModelAssistedFactory, "voice_message", information)
    }

    private lateinit var binding: ActivityUserRegistrationVerificationVoiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.user_registration_verification_voice_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.buttonEnabled.observe(this, ButtonEnabledHandler(this))
        viewModel.createEvent.observe(this, CreateEventHandler(this))
        viewModel.errorEvent.observe(this, ErrorEventHandler(this))
        viewModel.updatedInformationEvent.observe(this, UpdatedInformationHandler(this))
        viewModel.navigationEvent.observe(this, NavigationHandler(this))
        lifecycle.addObserver(viewModel)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_registration_verification_voice)
        binding.composeView.setContent {
            VerificationThemeWrapper {
                UserRegistrationVerificationContent(activity = this)
            }
        }
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in onCreate acts like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Registered as a property initializer because launchers must be registered before the
     * activity is started.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultHandler(this)
    )

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
