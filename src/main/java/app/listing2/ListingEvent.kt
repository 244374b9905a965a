package app.listing2

/**
 * One-time events the listing view model sends to its screen.
 */
sealed interface ListingEvent {

    data object RequestPermission : ListingEvent

    data object RequireIdentityVerification : ListingEvent

    data class OpenWebPage(val url: String) : ListingEvent

    data class ShowError(val error: Throwable) : ListingEvent

    data class Proceed(val next: Next) : ListingEvent {
        enum class Next { Validate, SaveDraft }
    }
}
