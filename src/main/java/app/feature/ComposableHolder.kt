/*
 * Holds one shared composable lambda that draws a 24dp close icon, labelled with the close string
 * resource for accessibility. Because it lives in an object, every caller such as
 * CloseButtonLambda reuses the same lambda instance instead of creating a new one.
 */
package app.feature

import jp.co.ixralia.fril.R

import app.icons.CloseIcon
import app.ui.DefaultHolder
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object ComposableHolder {

    val cachedLambda: @Composable () -> Unit = {
        TitleContentLambda()
    }

    private object TitleContentLambda {

        @Composable
        operator fun invoke() {
            Icon(
                imageVector = DefaultHolder.CloseIcon,
                contentDescription =
                    stringResource(R.string.close),
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
