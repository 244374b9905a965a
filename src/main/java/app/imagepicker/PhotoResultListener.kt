/*
 * On RESULT_OK with a verification status present, SMS verification is marked done and the submit
 * is retried; any other result does nothing.
 */
package app.imagepicker

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class PhotoResultListener(
    private val fragment: ItemConfirmFragment,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            with(fragment.viewModel) {
                if (verificationStatus != null) {
                    verificationStatus?.isSmsVerified = true
                    onSubmitClick()
                }
            }
        }
    }
}
