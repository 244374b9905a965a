package app.imagepicker

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class GalleryResultListener(
    private val fragment: ItemConfirmFragment,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Only a successful result with a verification status marks the required profile as filled in and
        // retries the post.
        if (result.resultCode == Activity.RESULT_OK) {
            with(fragment.viewModel) {
                if (verificationStatus != null) {
                    verificationStatus?.hasRequiredProfile = true
                    onSubmitClick()
                }
            }
        }
    }
}
