/*
 * Handles an activity result. When the code is 1, StoreUtils.isAndroid13OrLater holds and the
 * prompt has not been shown, it marks the prompt shown and calls permissionHandler.request(false).
 */
package app.start

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.store.StoreUtils
import jp.co.ixralia.fril.ui.start.MainActivity

class ConsentResultListener(private val activity: MainActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == 1) {
            val startViewModelState = activity.startViewModel
            if (StoreUtils.isAndroid13OrLater && !startViewModelState.registrationPromptShown) {
                // The flag is set before the request, so later results with code 1 do not request
                // again.
                startViewModelState.registrationPromptShown = true
                startViewModelState.permissionHandler.request(false)
            }
        }
    }
}
