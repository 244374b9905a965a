/*
 * Keeps one shared instance each of three composable pieces for the settings configuration
 * section: a caption-styled title and two button labels. Each class only reads resources, so one
 * instance per property can be reused.
 */
package app.auth.ui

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
import jp.co.ixralia.fril.R

object ButtonSingletons {
    class SingletonTitleText : @Composable () -> Unit  {
        @Composable
        override fun invoke() {
            // The title spans the full width and sits 16 dp below whatever is placed above it.
            Text(text = stringResource(R.string.auth_home_screen_configure_settings_title), modifier = Modifier.fillMaxWidth().padding(top = 16.dp), style = MaterialTheme.typography.caption)
        }
    }

    class FilledButtonLabel : @Composable (RowScope) -> Unit {
        @Composable
        override fun invoke(scope: RowScope) {
            Text(text = stringResource(R.string.auth_home_screen_configure_settings_button))
        }
    }

    class ButtonLabel : @Composable (RowScope) -> Unit {
        @Composable
        override fun invoke(scope: RowScope) {
            // Unlike the other label, the skip label sets its own font size from FontSizes and a
            // bold weight instead of relying on the button's default text style.
            Text(text = stringResource(R.string.auth_home_screen_skip_button), fontSize = FontSizes.bodySize, fontWeight = FontWeight.Bold)
        }
    }

    /**
     * Created once with the object, so every use of these properties gets the same lambda
     * instance.
     */
    val titleContent: @Composable () -> Unit = SingletonTitleText()

    val filledButtonContent: @Composable RowScope.() -> Unit = FilledButtonLabel()

    val buttonContent: @Composable RowScope.() -> Unit = ButtonLabel()
}
