/*
 * Draws the SMS verification help list on a Surface in the theme's background color, building
 * SmsHelpListContent afresh on each composition.
 */
package jp.co.ixralia.fril.ui.verification

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal class SmsVerificationScreen(
    private val activity: SmsVerificationActivity
) {
    @Composable
    operator fun invoke() {
        Surface(
            color = MaterialTheme.colors.background
        ) {
            SmsHelpListContent(activity)()
        }
    }
}
