/*
 * Renders the shop info card: a Box stacks a column holding the shop title and the shop text
 * shortened by EllipsizedText, and, when showButton is set, a text button pinned to the bottom-end
 * corner. Every input arrives through the constructor, so changing any of them needs a new
 * instance.
 */
package profile

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common2.MessageSink

class ShopInfoCardContent(
    private val showButton: Boolean,
    private val onClick: () -> Unit,
    private val weight: Float,
    private val text: String,
    private val icon: MessageSink
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            // The 40 dp bottom padding keeps the text clear of the bottom-end button, which is
            // drawn later in the same Box.
            Column(
                modifier = Modifier.padding(bottom = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val title = stringResource(id = R.string.shop_info_card_title_shop)
                TitleText(text = title)
                EllipsizedText(
                    text = text,
                    modifier = Modifier.padding(horizontal = weight.dp),
                    lines = 2.5f,
                    fontSize = 14.sp,
                    color = Color.Black,
                    fontWeight = AccentColor,
                    icon = icon
                )
            }
            // When showButton is false, no button is drawn and onClick is never reachable.
            if (showButton) {
                TextButton(
                    onClick = onClick,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 8.dp),
                    content = ActionButtonComposables.secondTextButton
                )
            }
        }
    }
}
