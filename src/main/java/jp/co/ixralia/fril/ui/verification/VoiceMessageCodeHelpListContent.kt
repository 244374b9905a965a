/*
 * Composes the inquiry-only help list for VoiceMessageVerificationCodeActivity. Taps go through a
 * VoiceMessageCodeInquiryHandler bound to the activity's view model and end in
 * VerificationController.onInquiryClick.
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

internal class VoiceMessageCodeHelpListContent(
    private val activity: VoiceMessageVerificationCodeActivity
) {
    @Composable
    operator fun invoke() {
        val viewModel = activity.viewModel
        // Keyed on the view model instance, so a new controller gets a new handler. invoke does
        // not read the name and signature strings.
        val onItemClick = remember(viewModel) {
            VoiceMessageCodeInquiryHandler(
                1,
                viewModel,
                VerificationController::class.java,
                "onInquiryClick",
                "onInquiryClick(Lapp/items/SupportOption;)V",
                0
            )
        }

        // Only INQUIRY is offered, which suits onInquiryClick because it ignores which item it is
        // given.
        ItemList(
            items = listOf(SupportOption.INQUIRY),
            onClick = throttleFunction1 { onItemClick(it) },
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}
