/*
 * Callback for an activity result launch that continues to WithdrawalActivity only when the
 * launched screen returned RESULT_OK.
 */
package balance.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import jp.co.ixralia.fril.ui.balance.BalanceActivity
import jp.co.ixralia.fril.ui.webview.WithdrawalActivity

class WithdrawalResultHandler(private val activity: BalanceActivity) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // Any other result, including cancel, opens nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            // Started plainly rather than through a launcher, so WithdrawalActivity's own result
            // never comes back to this handler.
            activity.startActivity(Intent(activity, WithdrawalActivity::class.java))
        }
    }
}
