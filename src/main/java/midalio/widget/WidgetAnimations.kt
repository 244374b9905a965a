/*
 * Supplies two composable lambdas. One shows a loading indicator inside an animated-visibility
 * scope, and the other shows a string-resource caption at the title font size.
 */
package midalio.widget

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.TitleFontSize
import app.ui.LoadingIndicator

internal object WidgetAnimations {

    /**
     * A custom getter, so each read returns a new lambda instance.
     */
    val contentAnimation: @Composable (AnimatedVisibilityScope.() -> Unit)
        get() = { LoadingIndicator() }

    val titleAnimation: @Composable () -> Unit
        get() = {
            Text(
                text = stringResource(2131952357),
                style = MaterialTheme.typography.caption.copy(fontSize = TitleFontSize),
            )
        }
}
