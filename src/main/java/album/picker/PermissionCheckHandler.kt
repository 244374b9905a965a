package album.picker

import android.content.Context

/**
 * Used after returning from a settings screen, where the result carries no permission data.
 */
class PermissionCheckHandler(val viewModel: ImagePickerViewModel, val context: Context): Function1<h.a_2, Unit> {
    override fun invoke(it: h.a_2) {
        // Re-check every permission once the activity result arrives
        val perms = viewModel.repository.permissions().associateWith {
            b2.a_2.a(context, it) == 0
        }
        viewModel.onPermissionResult(perms)
    }
}
