/*
 * Collects reusable composable lambdas for menu and app bar content, each built once and shared.
 * Their receiver types decide where they can go: RowScope lambdas fit row-content slots, plain
 * lambdas fit any slot, and the ColumnScope one also takes padding.
 */
package app.filter

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

internal object MenuSingletons {
    /**
     * Draws a check icon whose content description comes from a string resource, so screen readers
     * can announce it.
     */
    val icon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Default.Check,
            contentDescription = stringResource(id = R.string.complete)
        )
    }

    /**
     * The RowScope receiver lets this be passed straight into row-based content slots.
     */
    val text: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(id = R.string.msg_2121408242226265338))
    }

    val text1: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(id = R.string.actionFilter))
    }

    val text2: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(id = R.string.cancel))
    }

    /**
     * Unlike the RowScope lambdas above, this one has no receiver, so it fits slots typed as a
     * plain composable lambda.
     */
    val text3: @Composable () -> Unit = @Composable {
        Text(text = stringResource(id = R.string.clear))
    }

    /**
     * Applies the PaddingValues it is given to the text, so the caller decides the insets.
     */
    val text4: @Composable ColumnScope.(PaddingValues) -> Unit = @Composable { it: PaddingValues ->
        Text(
            text = stringResource(id = R.string.msg_4932492047647424632),
            modifier = Modifier.padding(it)
        )
    }
}
