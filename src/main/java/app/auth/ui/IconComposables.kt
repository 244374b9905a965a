/*
 * Holds three fixed composable lambdas, each created once in a nested object and re-exposed as a
 * top-level property, so callers share one instance per lambda.
 */
package app.auth.ui

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

object IconComposables {
    val iconLambda: @Composable () -> Unit = IconContent.instance
    val subtitleLambda: @Composable () -> Unit = SubtitleContent.instance
    /**
     * Only this one has a RowScope receiver, matching a button content slot; the other two are
     * plain composables.
     */
    val confirmButtonLambda: @Composable RowScope.() -> Unit = ConfirmButtonContent.instance

    object IconContent {
        val instance: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null
            )
        }
    }

    object SubtitleContent {
        val instance: @Composable () -> Unit = {
            val text = stringResource(R.string.ekimen_auth_regist_complete)
            val typo = MaterialTheme.typography.caption
            Text(
                text = text,
                style = typo
            )
        }
    }

    object ConfirmButtonContent {
        val instance: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.quartz_to_shop))
        }
    }
}
