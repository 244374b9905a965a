package app.imagepicker

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** The required profile screen's result: once it is filled in, the verification status is read again. */
class FirstLauncherResultCallback(private val fragment: ItemConfirmFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) fragment.viewModel.onResume()
    }
}

/** The SMS verification screen's result: once verified, the verification status is read again. */
class SecondLauncherResultCallback(private val fragment: ItemConfirmFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) fragment.viewModel.onResume()
    }
}
