/*
 * Handles the result of a camera permission request by checking the actual permission state rather
 * than the result's contents.
 */
package app.barcode.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import jp.co.ixralia.fril.ui.barcode.BarcodeScanResultStatus
import jp.co.ixralia.fril.ui.barcode.BarcodeScanViewModel

internal class CameraPermissionResultHandler(
    private val context: Context,
    private val viewModel: BarcodeScanViewModel
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // When granted, any open permission sheet is closed and the flow moves on to the Google
        // API availability check.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            viewModel.uiState.permissionSheetState.value?.dismiss()
            viewModel.checkGoogleApiAvailability()
            return
        }

        // Otherwise the denied flag is reset and a Cancelled status is offered without suspending;
        // trySend fails rather than waiting if the channel cannot take it.
        viewModel.uiState.isCameraPermissionDenied.value = false
        viewModel.commandChannel.trySend(BarcodeScanResultStatus.Cancelled)
    }
}
