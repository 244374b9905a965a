/*
 * Shows an action row's title through LabelledText, putting the help menu icon in front only when
 * the row's showIcon flag is set.
 */
package jp.co.ixralia.fril.ui.help

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.support.help.HelpMenuContent
import app.ui.LabelledText

@Composable
fun HelpItemRow(
    item: HelpEntry.ActionItem,
    modifier: Modifier = Modifier,
) {
    LabelledText(
        text = item.title,
        modifier = modifier,
        leading = if (item.showIcon) HelpMenuContent else null,
    )
}
