/*
 * Text slot lambdas for a confirmation label and a publication button, held in an object so each
 * keeps one instance.
 */
package app.exhibit

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object RedOutlinedButtonComposables {
    /**
     * Has no receiver, so it fits plain composable slots; it uses the theme's small body text
     * style.
     */
    val secondaryButtonContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.confirmation),
            style = MaterialTheme.typography.bodySmall,
        )
    }

    val redOutlinedButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.confirm_publication))
    }
}
