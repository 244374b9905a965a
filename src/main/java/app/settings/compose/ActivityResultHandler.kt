/*
 * Reacts to a result returned to the settings activity. On RESULT_OK it shows a long toast and
 * refreshes the view model's toggle state; it ignores any other result code.
 */
package app.settings.compose

import jp.co.ixralia.fril.R
import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import jp.co.ixralia.fril.ui.settings.SettingsActivity
import kotlinx.coroutines.launch

class ActivityResultHandler(
    private val activity: SettingsActivity,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            Toast.makeText(activity, R.string.fril_settings_update_success_push_in_current_password_page, Toast.LENGTH_LONG).show()
            val viewModel = activity.viewModel
            // Runs in viewModelScope, so the refresh is tied to the view model's lifetime rather
            // than to this handler.
            viewModel.viewModelScope.launch {
                viewModel.updateToggleState()
            }
        }
    }
}
