/*
 * Holds composable icon lambdas as object properties, so each lambda is created once and the same
 * instance is passed wherever it is used.
 */
package app.additem

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.icons.CloseIcon
import app.icons.RefreshIcon
import app.ui.DefaultHolder

/**
 * Holder for composable lambda singletons.
 */
internal object ComposableLambdas {
    /**
     * Close icon labeled with the generic cancel string and sized by iconSizeM.
     */
    val placeholderContent: @Composable () -> Unit = {
        Icon(imageVector = DefaultHolder.CloseIcon, contentDescription = stringResource(R.string.android_view_generic_cancel_button_label), modifier = Modifier.size(iconSizeM))
    }
    /**
     * Reload icon, also sized by iconSizeM.
     */
    val refreshIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = DefaultHolder.RefreshIcon, contentDescription = stringResource(R.string.postnoti_webview_reload),
            modifier = Modifier.size(iconSizeM),
        )
    }
}
