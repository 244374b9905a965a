/*
 * Handles each screen event from the view model. A settings request opens this app's details page
 * through the launcher, whose result makes the route re-check the camera permission; a Play
 * services event shows that library's error dialog for the event's code. Other events are ignored.
 */
package jp.co.ixralia.fril.ui.barcode

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.flow.FlowCollector
import app.util.IntentResolver.findActivity

// Opens the app settings or shows a Play services error dialog for each screen event.
internal class PermissionSettingsCollectorLambda(
    private val launcher: ActivityResultLauncher<Intent>,
    private val context: Context,
) : FlowCollector<BarcodeScanViewModel.BarcodeScanUiEvent> {
    override suspend fun emit(value: BarcodeScanViewModel.BarcodeScanUiEvent) {
        when (value) {
            is BarcodeScanViewModel.BarcodeScanUiEvent.SettingsRequested -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package scheme with this app's package name selects its own details
                    // page.
                    data = Uri.fromParts("package", context.packageName, null)
                }
                launcher.launch(intent)
            }

            is BarcodeScanViewModel.BarcodeScanUiEvent.ShowGoogleApiAvailability -> {
                val alertDialog = GoogleApiAvailability.getInstance().getErrorDialog(
                    findActivity(context),
                    value.code,
                    3,
                    null,
                )
                // getErrorDialog returns null when the code has no dialog, and then nothing is
                // shown.
                alertDialog?.show()
            }

            else -> {}
        }
    }
}
