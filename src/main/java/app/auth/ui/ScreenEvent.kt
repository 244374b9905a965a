/*
 * Closed set of user actions on the screen, so a when over them can be exhaustive.
 */
package app.auth.ui

sealed interface ScreenEvent {
    data object TermsOfUseClick : ScreenEvent

    data object PrivacyPolicyClick : ScreenEvent

    data object FillInFormsClick : ScreenEvent

    data object BirthdayClick : ScreenEvent

    data object NextClick : ScreenEvent
}
