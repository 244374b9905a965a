/*
 * Collects a flow of intents only while the given activity's lifecycle is at least minState, and
 * launches each intent through the host activity's launcher.
 */
package app.verification

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.ixralia.fril.ui.verification.SmsVerificationCodeActivity
import kotlinx.coroutines.flow.Flow

class LifecycleCollector(
    private val activity: SmsVerificationCodeActivity,
    private val minState: Lifecycle.State,
    private val flow: Flow<Intent>,
    private val hostActivity: SmsVerificationCodeActivity
    ) {
        suspend fun collect() {
            // repeatOnLifecycle cancels collection when the lifecycle drops below minState and
            // restarts it on return. It also suspends, so collect() returns only after the
            // lifecycle is destroyed.
            activity.lifecycle.repeatOnLifecycle(minState) {
                flow.collect { intent ->
                    hostActivity.launcher.launch(intent)
                }
            }
        }
    }
