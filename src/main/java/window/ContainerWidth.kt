package window

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * The width, in dp, of the window area the current content is laid out in.
 */
@Composable
fun currentContainerWidth(): Float = LocalConfiguration.current.screenWidthDp.toFloat()
