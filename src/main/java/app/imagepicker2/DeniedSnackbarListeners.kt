package app.imagepicker2

import com.google.android.material.snackbar.Snackbar

/** Tells the picker's host, once the snackbar about a refused camera permission is gone. */
open class DeniedSnackbarListener(val fragment: ImagePickerFragment) : Snackbar.Callback() {
    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        fragment.actionListener?.onPermissionResult(fragment, false)
    }
}

/** Tells the picker's host, once the snackbar about a refused photo permission is gone. */
class StorageDeniedSnackbarListener(fragment: ImagePickerFragment) : DeniedSnackbarListener(fragment)
