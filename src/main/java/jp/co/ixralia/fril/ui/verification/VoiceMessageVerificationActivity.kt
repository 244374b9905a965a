/*
 * Hosts the voice message verification screen, which renders Compose content inside a data-binding
 * layout. It binds a VerificationController built from the injected repositories and trackers, and
 * passes the controller's events to VoiceVerificationViewEventHandler through an observer. The
 * result launcher hands returned results to VoiceVerificationResultCallback2. The skip dialog's
 * callbacks record analytics, and confirming the skip finishes with RESULT_FIRST_USER. Injection
 * needs the SmsVerificationInjector to also be a VoiceMessageVerificationInjector, and both
 * trackers get a screen view on every resume.
 */
package jp.co.ixralia.fril.ui.verification

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.binding.VerificationInputBinding
import app.deeplink.handler.InquiryFormAdapter
import app.dialog.ConfirmDialogFragment
import app.sms.verification.SmsVerificationRepository
import app.theme.FrilTheme
import app.verification.SmsVerificationBaseActivity
import app.verification.SmsVerificationInjector
import app.verification.VoiceVerificationResultCallback2
import app.verification.VoiceVerificationViewEventHandler
import analytics.Analytics
import analytics.ClickEvent
import analytics.GoogleAnalyticsTracker
import analytics.Screen
import analytics.VoiceVerificationReturnToInputClick
import analytics.VoiceVerificationScreenEvent
import analytics.VoiceVerificationSkipConfirmedClick
import javax.inject.Inject
import jp.co.ixralia.fril.R
import logging.Logger

class VoiceMessageVerificationActivity : SmsVerificationBaseActivity(),
    ConfirmDialogFragment.CallbackExtension {

    /**
     * Set through inject(); reading any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var googleAnalyticsTracker: GoogleAnalyticsTracker

    @Inject
    lateinit var ga4Tracker: Analytics

    @Inject
    lateinit var smsVerificationRepository: SmsVerificationRepository

    @Inject
    lateinit var inquiryFormAdapter: InquiryFormAdapter

    /**
     * Created lazily on first access, so the injected fields must be set by then. viewModels keeps
     * one instance across configuration changes, so the initializer runs only when no stored
     * controller exists.
     */
    internal val viewModel: VerificationController by viewModels {
        viewModelFactory {
            initializer {
                VerificationController(application, smsVerificationRepository, googleAnalyticsTracker, ga4Tracker, inquiryFormAdapter)
            }
        }
    }

    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var binding: VerificationInputBinding

    /** The code screen's RESULT_OK ends this screen with it; going back from there stays here. */
    val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VoiceVerificationResultCallback2(this))

    /**
     * Throws ClassCastException if the injector does not also implement
     * VoiceMessageVerificationInjector.
     */
    override fun inject(injector: SmsVerificationInjector) =
        (injector as VoiceMessageVerificationInjector).injectVoiceMessageVerification(this)

    /**
     * The skip dialog's cancel button: dialog ids other than the skip dialog are ignored, so a new
     * dialog must get its own branch here.
     */
    override fun onConfirmed(dialogId: String?) {
        when (dialogId) {
            "dialog_skip_verification" -> {
                viewModel.ga4Tracker.trackEvent(VoiceVerificationReturnToInputClick.event)
                viewModel.googleAnalyticsTracker.trackEvent(ClickEvent.ClickVoiceVerificationReturnToInput)
            }
        }
    }

    /**
     * Confirming the skip dialog records the skip in both trackers, then returns RESULT_FIRST_USER
     * so the caller can tell a skip apart from RESULT_OK and RESULT_CANCELED.
     */
    override fun onResult(dialogId: String) {
        when (dialogId) {
            "dialog_skip_verification" -> {
                viewModel.ga4Tracker.trackEvent(VoiceVerificationSkipConfirmedClick.event)
                viewModel.googleAnalyticsTracker.trackEvent(ClickEvent.ClickVoiceVerificationSkipConfirmed)
                Logger.log("Voice message verification skipped.")
                // The result must be set before finish() to reach the caller.
                setResult(Activity.RESULT_FIRST_USER)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_voice_message_verification)
        binding.composeView.setContent {
            FrilTheme {
                // The screen object is built with this activity and then invoked as the composable
                // content.
                VoiceMessageVerificationScreen(this@VoiceMessageVerificationActivity)()
            }
        }
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        // Observed with this activity as owner, so events are delivered only while it is at least
        // started, and observation ends at destroy.
        viewModel.events.observe(
            this,
            VoiceMessageVerificationActivityObserver(VoiceVerificationViewEventHandler(0, this)),
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow goes through back handling, so up and back leave the screen the
            // same way.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Sent on every resume, so coming back from the code screen counts as a new view.
     */
    override fun onResume() {
        super.onResume()
        ga4Tracker.showScreen(VoiceVerificationScreenEvent.VOICE_VERIFICATION)
        googleAnalyticsTracker.onAction(Screen.VoiceVerification)
    }
}

/** Injection entry point that the activity component implements for the voice verification screens. */
interface VoiceMessageVerificationInjector {
    /**
     * Called by this screen's inject() override.
     */
    fun injectVoiceMessageVerification(activity: VoiceMessageVerificationActivity)

    /**
     * Called by VoiceMessageVerificationCodeActivity's inject() override.
     */
    fun injectVoiceMessageVerificationCode(activity: VoiceMessageVerificationCodeActivity)
}
