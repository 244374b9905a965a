/*
 * Collects view-model error events and, for a Google Play Services error, shows the matching Play
 * Services error dialog on the activity resolved from the stored context.
 */
package app.pelmera.ui

import android.content.Context
import app.util.IntentResolver.findActivity
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.flow.FlowCollector

class ErrorDialogCollector(private val context: Context) : FlowCollector<BackgroundRemovalViewModel.ErrorEvent> {
  override suspend fun emit(errorEvent: BackgroundRemovalViewModel.ErrorEvent) {
    if (errorEvent is BackgroundRemovalViewModel.ErrorEvent.ShowGooglePlayServicesErrorDialog) {
      val googleApiAvailability = GoogleApiAvailability.getInstance()
      val actCtx = findActivity(context)
      // Shows the Play Services resolution dialog if one exists for this error code
      googleApiAvailability.showErrorDialogFragment(actCtx, errorEvent.errorCode, 0, null)
    } else {
      // Any other ErrorEvent subtype throws here, which ends the collecting coroutine.
      throw NoWhenBranchMatchedException()
    }
  }
}
