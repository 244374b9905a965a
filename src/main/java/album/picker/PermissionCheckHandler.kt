/*
 * Handles a returned activity result by ignoring its data and reading the live grant state of each
 * permission the helper lists.
 */
package album.picker

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat

class PermissionCheckHandler(val viewModel: ImagePickerViewModel, val context: Context): Function1<ActivityResult, Unit> {
    override fun invoke(it: ActivityResult) {
        // Re-check every permission once the activity result arrives
        val perms = viewModel.permissionHelper.permissions().associateWith {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        // Same map shape as the permission request result, so the view model handles both paths
        // alike.
        viewModel.onPermissionResult(perms)
    }
}
