/*
 * Launches every Intent the flow emits through the activity's resultLauncher, but only while
 * lifecycleContext is at least in the given state.
 */
package app.verification

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.ixralia.fril.ui.verification.OtpVerificationActivity
import kotlinx.coroutines.flow.Flow

suspend fun collectOtpEvents(
    lifecycleContext: OtpVerificationActivity,
    state: Lifecycle.State,
    flow: Flow<Intent>,
    activity: OtpVerificationActivity
) {
    // Collection is cancelled when the lifecycle falls below state and restarted when it returns,
    // so no launch happens while below it.
    lifecycleContext.lifecycle.repeatOnLifecycle(state) {
        flow.collect { intent ->
            activity.resultLauncher.launch(intent)
        }
    }
}
