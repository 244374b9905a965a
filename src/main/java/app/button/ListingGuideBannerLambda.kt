/*
 * Wraps a forward-arrow Icon as a function object, so it can fill any @Composable () -> Unit slot.
 */
package app.button

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.icons.arrowForward
import app.ui.DefaultHolder

private class ListingGuideBannerLambda(
    private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A null contentDescription makes accessibility services treat the arrow as decoration.
        Icon(
            imageVector = DefaultHolder.Instance.arrowForward,
            contentDescription = null,
            modifier = modifier
        )
    }
}
