/*
 * Holds one shared RowScope composable label showing the privacy policy button string, for use as
 * a button's content.
 */
package app.auth.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

object AuthSingletons {
    class TextButtonLabel : @Composable (RowScope) -> Unit {
        @Composable
        override fun invoke(scope: RowScope) {
            Text(text = stringResource(R.string.auth_home_screen_configure_settings_privacy_policy_button))
        }
    }

    /**
     * Built once with the object, so every caller gets the same lambda instance.
     */
    val textButtonContent: @Composable RowScope.() -> Unit = TextButtonLabel()
}
