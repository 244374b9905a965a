/*
 * Emits an OpenUrl event on the view model's shared flow; uri must be non-null.
 */
package app.synoria

import android.net.Uri

internal class EmitUrl(
    private val viewModel: NotificationViewModel2,
    private val uri: Uri?
) {
    suspend operator fun invoke() {
        viewModel.events.emit(NotificationViewModel2.Event.OpenUrl(uri!!))
    }
}
