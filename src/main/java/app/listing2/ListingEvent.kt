/*
 * Lists the events the listing screen handles once each. Objects carry no data, and classes carry
 * what the screen needs to act, such as a URL, an error, a message or image URIs.
 */
package app.listing2

import android.net.Uri
import app.messaging.UiString

/**
 * One-time events the listing view model sends to its screen.
 */
sealed interface ListingEvent {

    data object RequestPermission : ListingEvent

    data object RequireIdentityVerification : ListingEvent

    data class OpenWebPage(val url: String) : ListingEvent

    /**
     * Carries the Throwable itself and leaves the wording of the message to the screen.
     */
    data class ShowError(val error: Throwable) : ListingEvent

    data class ShowMessage(val message: UiString) : ListingEvent

    data class CloseWithUiString(val message: UiString) : ListingEvent

    data class ShowSizeSelect(val sizeGroupId: Int) : ListingEvent

    data class OpenCameraForPickImage(val index: Int, val limit: Int, val isCamera: Boolean) : ListingEvent

    data class EditPhoto(val imageIndex: Int, val inputUri: Uri, val outputUri: Uri) : ListingEvent

    data class OpenBarcodeScan(val isOverwrite: Boolean, val isNeedSelectImage: Boolean) : ListingEvent

    data object BarcodeUnavailable : ListingEvent

    /**
     * Next says which step the screen runs: validating the listing or saving it as a draft.
     */
    data class Proceed(val next: Next) : ListingEvent {
        enum class Next { Validate, SaveDraft }
    }
}
