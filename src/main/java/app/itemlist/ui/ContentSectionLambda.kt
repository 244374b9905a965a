/*
 * Draws a ToggleSection whose look depends on isClickable. A non-clickable section gets an accent
 * background in the clickAction shape, and a clickable one gets none. Both get 12dp by 8dp padding
 * and ButtonTextLambda as their text.
 */
package app.itemlist.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.ui.ToggleSection

/**
 * 「順序を保存」のセクション(リスト中のセクション)
 */
internal class ContentSectionLambda(
    // 表示しているか
    val visible: Boolean,
    // クリック可能か
    val isClickable: Boolean,
    // 背景の形状
    val clickAction: s0.a_2
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ToggleSection(
            visible = visible,
            modifier = Modifier
                .run {
                    // The background comes before the padding, so the accent fill covers the
                    // padded area and not only the label.
                    if (!isClickable)
                        background(
                            color = ColorPalette.accent,
                            shape = clickAction
                        )
                    else this
                }
                .padding(
                    horizontal = 12.dp,
                    vertical = 8.dp
                ),
            text = ButtonTextLambda(enabled = isClickable)
        )
    }
}
