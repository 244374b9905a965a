/*
 * Composes the help list for SmsVerificationActivity, offering voice verification and help items;
 * clicks are sent to the activity's dispatchHelpClick.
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

internal class SmsHelpListContent(
    private val activity: SmsVerificationActivity
) {
    @Composable
    operator fun invoke() {
        // Keyed on activity, so one bound reference is kept across recompositions and rebuilt only
        // when the activity instance changes.
        val onItemClick = remember(activity) {
            activity::dispatchHelpClick
        }

        // Clicks pass through throttleFunction1 before reaching dispatchHelpClick.
        ItemList(
            items = listOf(SupportOption.VOICE_VERIFICATION, SupportOption.HELP),
            onClick = throttleFunction1(onItemClick),
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
