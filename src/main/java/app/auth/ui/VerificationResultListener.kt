package app.auth.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import jp.co.ixralia.fril.ui.auth.FetchRegistrationRouteLambda
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationActivity
import kotlinx.coroutines.launch

/**
 * The required profile editor's result: once the delivery information is saved, the registration
 * ends on the page kept from before it; any other result leaves the screen as it is.
 */
class VerificationResultListener(
    private val activity: UserRegistrationVerificationActivity,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.lifecycleScope.launch { FetchRegistrationRouteLambda(activity)() }
        }
    }
}
