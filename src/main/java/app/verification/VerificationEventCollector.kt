/*
 * Collects verification help events while a lifecycle stays at or above a given state and turns
 * each event into navigation. collect() ties collection to the lifecycle of activity. Each time
 * that lifecycle reaches the state, a fresh forwarder collects the flow, and collection is
 * cancelled when the lifecycle falls below it. Events are handled on smsActivity, which need not
 * be the object whose lifecycle is observed.
 */
package app.verification

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.auth2.VerificationRequestType
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.verification.SmsVerificationCodeActivity
import jp.co.ixralia.fril.ui.verification.VerificationHelpViewModel.VerificationHelpEvent as VerificationEvent
import jp.co.ixralia.fril.ui.verification.VoiceMessageVerificationActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VerificationEventCollector(
    private val activity: SmsVerificationCodeActivity,
    private val state: Lifecycle.State,
    private val flow: Flow<VerificationEvent>,
    private val smsActivity: SmsVerificationCodeActivity,
) {
    class VerificationEventForwarder(
        private val flow: Flow<VerificationEvent>,
        private val activity: SmsVerificationCodeActivity,
    ) {
        class VerificationEventHandler(
            private val activity: SmsVerificationCodeActivity,
        ) : FlowCollector<VerificationEvent> {
            override suspend fun emit(value: VerificationEvent) {
                // Because the when is used as an expression, the compiler requires a branch for
                // every event type.
                when (value) {
                    is VerificationEvent.OpenWebView -> activity.startActivity(
                        WebViewActivity.IntentFactory.createIntent(
                            activity,
                            value.url,
                            activity.getString(R.string.learn_more)
                        )
                    )
                    VerificationEvent.OpenVoiceVerification -> activity.apply {
                        // The request type is passed through unchanged to the voice screen. A
                        // missing extra makes the cast throw.
                        val requestType =
                            intent.getSerializableExtra("request_type") as VerificationRequestType
                        val voiceIntent = Intent(this, VoiceMessageVerificationActivity::class.java)
                        voiceIntent.putExtra("request_type", requestType)
                        // Starting through the activity's launcher, rather than startActivity,
                        // lets the activity receive the voice screen's result.
                        launcher.launch(voiceIntent)
                    }
                }.also { }
            }
        }

        suspend fun run() {
            flow.collect(VerificationEventHandler(activity))
        }
    }

    suspend fun collect() {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so this call does not
        // return while the screen is alive.
        activity.lifecycle.repeatOnLifecycle(state) {
            VerificationEventForwarder(flow, smsActivity).run()
        }
    }
}
