/*
 * Holds three fixed Compose content lambdas, each built once inside its own nested object and
 * exposed through a top-level alias, so every caller shares the same lambda instance instead of
 * creating one per composition.
 */
package app.auth.ui

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.FontSizes

object ButtonComposables {
    val textButtonLambda: @Composable () -> Unit = TextButtonContent.instance
    /**
     * The RowScope receiver on this and on buttonLabelLambda matches the content slot type of
     * Material buttons such as OutlinedButton, so both can be passed there directly.
     */
    val filledButtonLambda: @Composable RowScope.() -> Unit = FilledButtonContent.instance
    val buttonLabelLambda: @Composable RowScope.() -> Unit = ButtonLabelContent.instance

    object TextButtonContent {
        /**
         * Full-width caption-styled text with 16dp top padding; it has no RowScope receiver, so it
         * fits slots that expect a plain composable.
         */
        val instance: @Composable () -> Unit = {
            val text = stringResource(R.string.menu_my_trip_passport)
            val typography = MaterialTheme.typography.caption
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                style = typography
            )
        }
    }

    object FilledButtonContent {
        val instance: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.zero_point_regist_regist_end_next))
        }
    }

    object ButtonLabelContent {
        val instance: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.ekimen_calendar_down_month),
                fontSize = FontSizes.bodySize,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
