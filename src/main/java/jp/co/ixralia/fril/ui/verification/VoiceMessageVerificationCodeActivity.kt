package jp.co.ixralia.fril.ui.verification

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.binding.VoiceMessageVerificationCodeBinding
import app.theme.FrilTheme
import app.verification.BaseVoiceMessageVerificationCodeActivity
import app.verification.VoiceVerificationBackNavigator
import app.verification.VoiceVerificationCodeCallback
import app.verification.VoiceVerificationLinkHandler
import analytics.Ga4Tracker
import analytics.GoogleAnalyticsTracker
import analytics.Screen
import analytics.VoiceVerificationInputCodeScreenEvent
import javax.inject.Inject
import jp.co.ixralia.fril.R

/**
 * Screen where the user enters the code received by voice call.
 */
class VoiceMessageVerificationCodeActivity : BaseVoiceMessageVerificationCodeActivity() {

    companion object {
        private const val DEFAULT_RESULT_CODE = Activity.RESULT_CANCELED
    }

    /**
     * Google Analytics によるトラッキングを行うためのクラス
     *
     */
    @Inject
    lateinit var googleAnalyticsTracker: GoogleAnalyticsTracker

    /**
     * GA4によるトラッキングを行うためのクラス
     *
     */
    @Inject
    lateinit var ga4Tracker: Ga4Tracker


    private val viewModel: VoiceMessageVerificationViewModel by viewModels()

    private lateinit var binding: VoiceMessageVerificationCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_voice_message_verification_code)
        binding.composeView.setContent {
            FrilTheme {
                VoiceVerificationCodeContent(activity = this@VoiceMessageVerificationCodeActivity)
            }
        }
        // The request id may be null when the extra is absent; it is handed to the input view as
        // is.
        val requestId = intent.getStringExtra("request_id")
        binding.codeInput.setRequestId(requestId)
        // The callback and back navigator are set after the request id, so the input view is fully
        // configured before any user input.
        binding.codeInput.callback =
            VoiceVerificationCodeCallback(this@VoiceMessageVerificationCodeActivity)
        binding.codeInput.backNavigator = VoiceVerificationBackNavigator(this)

        // Link events from the view model are handled only while this activity is alive.
        viewModel.events.observe(
            this,
            VoiceMessageVerificationCodeActivityObserver(
                VoiceVerificationLinkHandler(this@VoiceMessageVerificationCodeActivity)
            ),
        )
    }

    /**
     * The up arrow reuses the back-press path so both exits behave the same.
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
     * Screen tracking runs on each resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        ga4Tracker.showScreen(VoiceVerificationInputCodeScreenEvent)
        googleAnalyticsTracker.onAction(Screen.VoiceVerificationInputCode)
    }
}
