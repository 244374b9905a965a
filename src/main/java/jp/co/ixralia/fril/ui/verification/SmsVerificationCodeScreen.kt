/*
 * Wraps the SMS code help list in a Surface painted with the theme background. A new
 * SmsVerificationCodeHelpListContent is built and invoked on each composition.
 */
package jp.co.ixralia.fril.ui.verification

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal class SmsVerificationCodeScreen(
    private val activity: SmsVerificationCodeActivity
) {
    @Composable
    operator fun invoke() {
        Surface(
            color = MaterialTheme.colors.background
        ) {
            SmsVerificationCodeHelpListContent(activity)()
        }
    }
}
