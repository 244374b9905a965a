package album.picker

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

/**
 * Common wrapper for the top app bar of the picker screens
 *
 * @param title Title text displayed in the top bar
 * @param total Total number shown in the selection subtitle
 * @param count Number shown in the selection subtitle; the subtitle is shown only when it is above 1
 * @param navigateBack Callback triggered when the Up navigation button is pressed
 * @param icon Optional action content (null uses the default)
 * @param modifier Modifier applied to the Surface
 */
@Composable
public fun TopBarScreen(title: String, total : Int,
                        count : Int, navigateBack: () -> Unit, icon : (@Composable () -> Unit)?,
                        modifier: Modifier = Modifier) {
    // Surface with elevation 2 shadows the bar, while the inner TopAppBarLayout uses zero
    // elevation to avoid a doubled shadow.
    Surface(
        modifier = modifier.zIndex(1f),
        elevation = 2.dp,
        content = { TitleBarContent(count = count, total = total, icon = icon, title = title, onBack = navigateBack) }
    )
}
