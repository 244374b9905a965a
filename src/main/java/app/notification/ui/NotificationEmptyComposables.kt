/*
 * Holds two ready-made composable lambdas for an empty notification screen: an image sized to the
 * notification icon dimension, and one line of empty-state text.
 */
package app.notification.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

internal object NotificationEmptyComposables {
    /**
     * With a null contentDescription, accessibility services treat the image as decorative and
     * skip it.
     */
    val bannerComposable: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.img_notification_banner_empty),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(R.dimen.notification_icon_size))
        )
    }
    /**
     * The text is resolved from resources during composition, so it follows the current locale and
     * configuration.
     */
    val emptyStateComposable: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.notification_empty_text)
        )
    }
}
