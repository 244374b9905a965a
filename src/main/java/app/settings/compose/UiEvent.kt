/*
 * Events sent from the UI; only CampaignCheck carries a value, the new checked state.
 */
package app.settings.compose

sealed interface UiEvent {

    data object NavigateUp : UiEvent

    data object EMagazineClick : UiEvent

    data class CampaignCheck(val isChecked: Boolean) : UiEvent

    data object EmailChangeHelpClick : UiEvent
}
