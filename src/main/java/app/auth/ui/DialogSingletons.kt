/*
 * Keeps single shared instances of a dialog's icon, caption-styled title and primary button label,
 * each built only from resources. Callers read the vals instead of constructing the classes, so
 * the same lambdas are reused.
 */
package app.auth.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

object DialogSingletons {
    class IconContent : @Composable () -> Unit  {
        @Composable
        override fun invoke() {
            // A null contentDescription makes accessibility services treat the icon as decorative
            // and skip it.
            Icon(painter = painterResource(R.drawable.icon_home_aborigin_gender_option_selector_child_recycle_image), contentDescription = null)
        }
    }

    class TitleTextContent : @Composable () -> Unit  {
        @Composable
        override fun invoke() {
            Text(text = stringResource(R.string.auth_home_screen_dialog_title), style = MaterialTheme.typography.caption)
        }
    }

    class PrimaryButtonLabel : @Composable (RowScope) -> Unit {
        @Composable
        override fun invoke(scope: RowScope) {
            // The primary button is labelled with the search button string.
            Text(text = stringResource(R.string.auth_home_screen_search_button))
        }
    }

    val iconContent: @Composable () -> Unit = IconContent()

    val titleTextContent: @Composable () -> Unit = TitleTextContent()

    val primaryButtonContent: @Composable RowScope.() -> Unit = PrimaryButtonLabel()
}
