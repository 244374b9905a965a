/*
 * Renders an 8 dp full-width Spacer as a lazy list item, which the user list adds as its last
 * entry when spacing is on.
 */
package app.follow

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SpacerItem(private val modifier: Modifier) {

    @Composable
    operator fun invoke(scope: LazyItemScope): Unit {
        with(scope) {
            // The caller's modifier is applied before the fixed width and height.
            Spacer(modifier = modifier.fillMaxWidth().height(8.dp))
        }
    }
}
