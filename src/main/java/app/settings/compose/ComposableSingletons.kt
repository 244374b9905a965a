/*
 * Holds ready-made composable lambdas that fill a dialog's slots: title, body, four button labels
 * and alert content. Each lambda loads a string resource with stringResource and shows it in a
 * Text. Because the lambdas are object fields, each one is created once and the same instance is
 * reused.
 */
package app.settings.compose

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

object ComposableSingletons {
    val ComposableTitle: @Composable (() -> Unit) = {
        Text(
            text = stringResource(id = sale.R.string.ssl_payment),
            modifier = Modifier.fillMaxWidth()
        )
    }
    val ComposableBody: @Composable (() -> Unit) = {
        Text(
            text = stringResource(id = 2131952044),
            modifier = Modifier.fillMaxWidth()
        )
    }
    /**
     * The RowScope receiver lets these lambdas be passed as button content slots. The scope itself
     * is never used.
     */
    val ComposableGrayButton: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(id = 2131952022))
    }

    val ComposableFilledButton: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(id = 2131952056))
    }
    val ComposableTextButton: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(id = R.string.affirm_idempotency_key_regenerate))
    }
    val ComposableSecondaryTextButton: @Composable (RowScope.() -> Unit) = {
        Text(text = stringResource(id = R.string.btn_cancel))
    }
    /**
     * The caller's padding goes into a new PaddedTextContent, which is invoked inside the
     * provider. Its text therefore draws at ContentAlpha.high instead of the alpha it would
     * inherit.
     */
    val ComposableAlertDialog: @Composable (ColumnScope.(PaddingValues) -> Unit) = { padding ->
        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high, content = { PaddedTextContent(padding)() })
    }
}
