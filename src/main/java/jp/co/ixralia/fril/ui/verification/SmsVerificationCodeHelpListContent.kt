/*
 * Composes the help list for SmsVerificationCodeActivity with voice verification and inquiry
 * items. Clicks reach a SmsHelpItemClickHandler bound to the activity, which turns them into help
 * events.
 */
package jp.co.ixralia.fril.ui.verification

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common2.throttleFunction1
import app.items.ItemList
import app.items.SupportOption

internal class SmsVerificationCodeHelpListContent(
    private val activity: SmsVerificationCodeActivity
) {
    @Composable
    operator fun invoke() {
        // Remembered per activity, so recomposition reuses one handler. Its invoke does not read
        // the name and signature strings passed here.
        val onItemClick = remember(activity) {
            SmsHelpItemClickHandler(
                1,
                activity,
                SmsVerificationCodeActivity::class.java,
                "dispatchHelpClick",
                "dispatchHelpClick(Lapp/items/SupportOption;)V",
                0
            )
        }

        // These items must stay within the two options SmsHelpItemClickHandler accepts, or a tap
        // throws IllegalArgumentException.
        ItemList(
            items = listOf(SupportOption.VOICE_VERIFICATION, SupportOption.INQUIRY),
            onClick = throttleFunction1 { onItemClick(it) },
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
