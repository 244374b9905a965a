/*
 * Shows the voice message code help list on a Surface in the theme background color, building
 * VoiceMessageCodeHelpListContent anew on each composition.
 */
package jp.co.ixralia.fril.ui.verification

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal class VoiceMessageCodeScreen(
    private val activity: VoiceMessageVerificationCodeActivity
) {
    @Composable
    operator fun invoke() {
        Surface(
            color = MaterialTheme.colors.background
        ) {
            VoiceMessageCodeHelpListContent(activity)()
        }
    }
}
