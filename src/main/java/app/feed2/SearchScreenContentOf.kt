package app.feed2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.SheetScope

/**
 * The sheet [ListScreen] shows the search in, over the whole screen: [content] gets its scope and
 * its dismissal, which runs [onBack]; back closes it where the content leaves back alone.
 */
@Composable
fun SearchScreenContentOf(onBack: () -> Unit, content: @Composable (SheetScope, () -> Unit) -> Unit) {
    BackHandler(onBack = onBack)
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colors.background) { content(SheetScope, onBack) }
}
