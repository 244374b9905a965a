/*
 * Builds the top app bar with a title, an optional selection subtitle, an up button and an
 * optional actions slot.
 */
package album.picker

import jp.co.ixralia.fril.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.TopAppBarLayout

@Composable
internal fun TitleBarContent(
    count: Int,
    total: Int,
    icon: @Composable (() -> Unit)?,
    title: String,
    onBack: () -> Unit
) {
    // The subtitle is formatted with total first, then count, and is shown only when count exceeds
    // 1; a count of 1 yields "", which TitleSubtitleContent hides.
    val subtitle = if(count>1)stringResource(R.string.image_picker_selected_count, total, count)else ""
    TopAppBarLayout(
        title = { TitleSubtitleContent(title = title, subtitle = subtitle) },
        navigationIcon = { ActionButtonContent(onBack) },
        // A null icon leaves the actions slot empty.
        content = { icon?.invoke() },
        elevation = 0.dp
    )
}
