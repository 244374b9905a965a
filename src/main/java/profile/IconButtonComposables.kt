/*
 * Groups composable content for icon-style buttons: two text labels sized with
 * FontSizes.labelSize, and a toggle that switches between a progress spinner and a favorite image.
 * The lambdas keep no state of their own; whoever renders the toggle supplies its Boolean.
 */
package profile

import jp.co.ixralia.fril.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.FontSizes

object IconButtonComposables {
    val outlinedIconButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.button_hide_badge),
            fontSize = FontSizes.labelSize
        )
    }

    val filledIconButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.button_continue),
            fontSize = FontSizes.labelSize
        )
    }

    /**
     * true shows an indeterminate CircularProgressIndicator in place of the image; false shows
     * ic_favorite with no content description.
     */
    val toggleIcon: @Composable (Boolean) -> Unit = { isActive ->
        if (isActive) {
            CircularProgressIndicator()
        } else {
            Image(
                painter = painterResource(id = R.drawable.ic_favorite),
                contentDescription = null
            )
        }
    }
}
