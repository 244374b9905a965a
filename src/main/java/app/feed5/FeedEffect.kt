package app.feed5

import app.messaging.UiString

/** One-shot messages from a timeline tab's view model to its screen. */
sealed interface FeedEffect {
    /** A page failed to load while items were already shown. */
    data class ShowErrorMessage(val message: UiString) : FeedEffect

    /** A like could not be sent. */
    data class ShowMessage(val message: UiString) : FeedEffect
}
