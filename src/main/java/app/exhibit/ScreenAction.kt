/*
 * Lists the user actions on the listing confirmation screen that ActionHandler handles. Link-click
 * variants carry the clicked text, ThumbnailClick carries the image position, and the rest carry
 * no data.
 */
package app.exhibit

sealed interface ScreenAction {
    object ExhibitBackClick : ScreenAction
    object CloseClick : ScreenAction
    object RefreshClick : ScreenAction
    object SalesCommissionClick : ScreenAction
    data class ThumbnailClick(val pos: Int) : ScreenAction
    data class RuleLinkClick(val text: String) : ScreenAction
    data class TermsOfUseLinkClick(val text: String) : ScreenAction
    data class OutsourcingLinkClick(val text: String) : ScreenAction
    data class PreAuthenticityLinkClick(val text: String) : ScreenAction
    object AuthenticityGuideClick : ScreenAction
    object AuthenticityTagClick : ScreenAction
}
