/*
 * Bold label whose string resource depends on one flag: enabled true gives
 * action_settings_order_auto, false gives action_settings_order_manual. ContentSectionLambda
 * passes its isClickable here.
 */
package app.itemlist.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import jp.co.ixralia.fril.R

internal class ButtonTextLambda(
    // 有効か
    val enabled: Boolean
) : @Composable () -> Unit {

    /**
     * アイテムの並び順ボタンの文章を表示する
     */
    @Composable
    override fun invoke() {
        Text(
            text = stringResource(
                id =  if (enabled) R.string.action_settings_order_auto
                else R.string.action_settings_order_manual
            ),
            fontWeight = FontWeight.Bold
        )
    }
}
