/*
 * Hosts the code-entry step of voice verification inside a data-binding layout with Compose
 * content. The launching intent's "request_id" extra is given to the code input view. That view's
 * success callback finishes with RESULT_OK, and its dismiss callback is
 * VoiceVerificationBackNavigator. Controller events go to VoiceVerificationLinkHandler through an
 * observer. Both trackers get a screen view on each resume, and inject() needs the injector to be
 * a VoiceMessageVerificationInjector.
 */
package jp.co.ixralia.fril.ui.verification

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.binding.VerificationCodeBinding
import app.deeplink.handler.InquiryFormAdapter
import app.sms.verification.SmsVerificationRepository
import app.theme.FrilTheme
import app.verification.SmsVerificationBaseActivity
import app.verification.SmsVerificationInjector
import app.verification.VoiceVerificationBackNavigator
import app.verification.VoiceVerificationLinkHandler
import analytics.Analytics
import analytics.GoogleAnalyticsTracker
import analytics.Screen
import analytics.VoiceVerificationInputCodeScreenEvent
import javax.inject.Inject
import jp.co.ixralia.fril.R

class VoiceMessageVerificationCodeActivity : SmsVerificationBaseActivity() {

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
    lateinit var ga4Tracker: Analytics

    /**
     * Both are passed into VerificationController when it is first created, so they must be
     * injected before viewModel is read.
     */
    @Inject
    lateinit var smsVerificationRepository: SmsVerificationRepository

    @Inject
    lateinit var inquiryFormAdapter: InquiryFormAdapter

    /**
     * Retained across configuration changes, so a recreated activity reuses the existing
     * controller rather than building one from its freshly injected fields.
     */
    internal val viewModel: VerificationController by viewModels {
        viewModelFactory {
            initializer {
                VerificationController(application, smsVerificationRepository, googleAnalyticsTracker, ga4Tracker, inquiryFormAdapter)
            }
        }
    }

    /**
     * Assigned once in onCreate; reading it earlier throws.
     */
    private lateinit var binding: VerificationCodeBinding

    /**
     * Throws ClassCastException if the injector does not also implement
     * VoiceMessageVerificationInjector.
     */
    override fun inject(injector: SmsVerificationInjector) =
        (injector as VoiceMessageVerificationInjector).injectVoiceMessageVerificationCode(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_voice_message_verification_code)
        binding.composeView.setContent {
            FrilTheme {
                VoiceMessageCodeScreen(this@VoiceMessageVerificationCodeActivity)()
            }
        }
        // getStringExtra returns null when the extra is missing, and that null is passed to the
        // input view unchanged.
        val requestId = intent.getStringExtra("request_id")
        binding.codeInput.requestId = requestId
        // The callback and back navigator are set after the request id, so the input view is fully
        // configured before any user input. A verified code ends the voice verification with OK.
        binding.codeInput.onSuccess = Runnable {
            setResult(Activity.RESULT_OK)
            finish()
        }
        // Dismissal is handed to VoiceVerificationBackNavigator with this activity, and no result
        // is set on this path.
        binding.codeInput.onDismiss = VoiceVerificationBackNavigator(this)

        // Events reach VoiceVerificationLinkHandler as Any? values, and only while this activity
        // is at least started.
        viewModel.events.observe(
            this,
            VoiceMessageVerificationCodeActivityObserver(
                VoiceVerificationLinkHandler(this@VoiceMessageVerificationCodeActivity)
            ),
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow is routed to back handling, the same as the system back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Sent on each resume, so returning to this screen reports another view.
     */
    override fun onResume() {
        super.onResume()
        ga4Tracker.showScreen(VoiceVerificationInputCodeScreenEvent.VOICE_VERIFICATION_INPUT_CODE)
        googleAnalyticsTracker.onAction(Screen.VoiceVerificationInputCode)
    }
}
