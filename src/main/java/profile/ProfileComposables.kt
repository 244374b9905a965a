/*
 * Holds fixed composable slots that each show one string resource. Two body-size texts are padded
 * 16dp vertically, a third body-size text has no padding, and two label slots have a RowScope
 * receiver. Strings resolve at composition, so they follow the current resources.
 */
package profile

import androidx.compose.material.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.FontSizes
import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource

object ProfileComposables {
    val textContentFirst: @Composable () -> Unit = {
        Text(
            stringResource(R.string.erase_from_list_edit_text),
            Modifier.padding(vertical = 16.dp),
            fontSize = FontSizes.body
        )
    }
    val textContentSecond: @Composable () -> Unit = {
        Text(
            stringResource(R.string.erase_from_list_text2_detail),
            Modifier.padding(vertical = 16.dp),
            fontSize = FontSizes.body
        )
    }
    /**
     * The RowScope receiver lets this lambda be passed straight in as a button's content slot.
     */
    val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }
    val filledButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.action_erase_from_list))
    }
    /**
     * Unlike the first two texts, this one adds no vertical padding.
     */
    val textContentThird: @Composable () -> Unit = {
        Text(
            stringResource(R.string.action_erase_from_list_text2),
            fontSize = FontSizes.body
        )
    }
}
