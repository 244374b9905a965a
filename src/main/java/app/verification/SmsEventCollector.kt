/*
 * While the SMS activity is at least in the given lifecycle state, each emitted event is turned
 * into navigation. OpenWebPage opens the event's URL in WebViewActivity, titled with the
 * commercial-code string. StartVoiceVerification starts VoiceMessageVerificationActivity through
 * skipLauncher and forwards the current request type.
 */
package app.verification

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.auth2.VerificationRequestType
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.verification.SmsVerificationActivity
import jp.co.ixralia.fril.ui.verification.SmsVerificationViewModel
import jp.co.ixralia.fril.ui.verification.VoiceMessageVerificationActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import kotlinx.coroutines.flow.Flow

suspend fun collectSmsEvents(
    lifecycleContext: SmsVerificationActivity,
    state: Lifecycle.State,
    flow: Flow<SmsVerificationViewModel.SmsVerificationEvent>,
    activity: SmsVerificationActivity
) {
    // Collection stops when the lifecycle falls below state and restarts when it returns; this
    // call suspends until the lifecycle is destroyed.
    lifecycleContext.lifecycle.repeatOnLifecycle(state) {
        flow.collect { event ->
            when (event) {
                is SmsVerificationViewModel.SmsVerificationEvent.OpenWebPage -> {
                    // This uses a plain startActivity, so nothing from the web page comes back
                    // into this flow.
                    activity.startActivity(
                        WebViewActivity.IntentFactory.createIntent(
                            context = activity,
                            initialUrl = event.url,
                            title = activity.getString(R.string.title_commercial_code),
                        ),
                    )
                }

                SmsVerificationViewModel.SmsVerificationEvent.StartVoiceVerification -> {
                    // The activity must have been started with a request_type extra; if it is
                    // absent, the cast throws and the exception leaves this collector.
                    val requestType =
                        activity.intent.getSerializableExtra("request_type") as VerificationRequestType
                    val intent =
                        Intent(
                            activity,
                            VoiceMessageVerificationActivity::class.java
                        ).apply {
                            putExtra("request_type", requestType)
                        }
                    // Launching through skipLauncher sends the voice screen's result code to the
                    // callback registered with that launcher.
                    activity.skipLauncher.launch(intent)
                }
            }
        }
    }
}
