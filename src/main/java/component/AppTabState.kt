package component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember

/**
 * The state a home tab's page is handed by its pager; the outlet tab passes it on to its list
 * content.
 */
@Stable
class AppTabState

@Composable
fun rememberAppTabState(): AppTabState = remember { AppTabState() }
