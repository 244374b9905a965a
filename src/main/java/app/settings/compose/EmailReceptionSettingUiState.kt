/*
 * Immutable screen state; a blank raw mail or a null campaign makes the screen show its loading
 * form.
 */
package app.settings.compose

import app.messaging.UiString

public data class EmailReceptionSettingUiState(
    val mail: UiString = UiString.RawString(""),
    val isConfirmedEmail: Boolean = false,
    val campaign: Boolean? = null,
)
