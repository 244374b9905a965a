/*
 * Holds two fixed composable lambdas for the permission screen. One is a centred body2 caption
 * read from a string resource. The other is a bold button label sized by FontSizes.button, run
 * inside the button's RowScope.
 */
package app.walkthrough.permission

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.theme.FontSizes
import jp.co.ixralia.fril.R

object ComposableLambdas {
    /**
     * Drawn under LocalContentAlpha 0.54 in PermissionRequestContent, so this uncoloured text
     * comes out dimmed.
     */
    val titleContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.walkthrough_new_needs_permission),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2,
        )
    }
    /**
     * The RowScope receiver matches the type of Button's content slot.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.walkthrough_new_needs_permission_accept),
            fontSize = FontSizes.button,
            fontWeight = FontWeight.Bold,
        )
    }
}
