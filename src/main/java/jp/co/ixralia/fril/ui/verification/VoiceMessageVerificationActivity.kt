package jp.co.ixralia.fril.ui.verification

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.binding.VoiceMessageVerificationBinding
import app.dialog.ConfirmDialogFragment
import app.theme.FrilTheme
import app.verification.BaseVoiceMessageVerificationActivity
import app.verification.VoiceVerificationViewEventHandler
import analytics.ClickEvent
import analytics.Ga4Tracker
import analytics.GoogleAnalyticsTracker
import analytics.Screen
import analytics.VoiceVerificationReturnToInputClick
import analytics.VoiceVerificationScreenEvent
import analytics.VoiceVerificationSkipConfirmedClick
import javax.inject.Inject
import jp.co.ixralia.fril.R
import logging.Logger

/**
 * Screen that starts voice verification; the skip-confirmation dialog reports its button clicks
 * back through the dialog listener.
 */
class VoiceMessageVerificationActivity : BaseVoiceMessageVerificationActivity(),
    ConfirmDialogFragment.VerificationDialogListener {

    companion object {
        private const val DEFAULT_RESULT_CODE = Activity.RESULT_CANCELED
    }

    @Inject
    lateinit var googleAnalyticsTracker: GoogleAnalyticsTracker

    @Inject
    lateinit var ga4Tracker: Ga4Tracker

    private val viewModel: VoiceMessageVerificationViewModel by viewModels()

    private lateinit var binding: VoiceMessageVerificationBinding

    /**
     * Only a cancelled child result is handled: it is passed on unchanged and this screen closes
     * too, while any other result keeps the user here.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                DEFAULT_RESULT_CODE -> {
                    // Returning the same code lets the caller treat a cancel in the child screen
                    // as a cancel of the whole flow.
                    setResult(DEFAULT_RESULT_CODE)
                    finish()
                }
            }
        }

    /**
     * Dialog ids other than the skip dialog are ignored, so a new dialog must get its own branch
     * here.
     */
    override fun onNegativeButtonClicked(dialogId: String?) {
        when (dialogId) {
            "dialog_skip_verification" -> {
                viewModel.ga4Tracker.trackEvent(VoiceVerificationReturnToInputClick)
                viewModel.googleAnalyticsTracker.trackEvent(ClickEvent.VoiceVerificationReturnToInput)
            }
        }
    }

    /**
     * Confirming the skip is the only path that finishes with RESULT_FIRST_USER, which keeps a
     * skip distinct from both success and cancel.
     */
    override fun onPositiveButtonClicked(dialogId: String?) {
        when (dialogId) {
            "dialog_skip_verification" -> {
                viewModel.ga4Tracker.trackEvent(VoiceVerificationSkipConfirmedClick)
                viewModel.googleAnalyticsTracker.trackEvent(ClickEvent.VoiceVerificationSkipConfirmed)
                Logger.i("Voice message verification skipped.")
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
                VoiceVerificationContent(
                    activity = this@VoiceMessageVerificationActivity,
                )
            }
        }
        // The lifecycle owner must be set so bound LiveData updates reach the layout.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // Events are observed with this activity as owner, so they stop once it is destroyed.
        viewModel.events.observe(
            this,
            VoiceMessageVerificationActivityObserver(VoiceVerificationViewEventHandler(0, this)),
        )
    }

    /**
     * The action bar up arrow behaves exactly like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Screen views are sent on every resume, so returning from another screen counts as a new view
     * in both trackers.
     */
    override fun onResume() {
        super.onResume()
        ga4Tracker.showScreen(VoiceVerificationScreenEvent)
        googleAnalyticsTracker.onAction(Screen.VoiceVerification)
    }
}
