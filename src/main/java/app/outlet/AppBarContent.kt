/*
 * Renders app bar content from a layout scope. It builds a full-width modifier with 16dp side
 * padding and 24dp vertical padding, and centers the content horizontally. The scope then wraps
 * that modifier with a collapsing scroll behavior, and the settings panel is drawn with the stored
 * search state and selection callback.
 */
package app.outlet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ModifierFactory as AppBarLayoutScope
import app.ui.ScrollBehavior
import app.outlet3.Audience

public class AppBarContent(
    private val onSelect: (Audience?) -> Unit,
    private val searchState: Audience,
) : @Composable (AppBarLayoutScope) -> Unit {
    @Composable
    public override fun invoke(
        p1: AppBarLayoutScope,
    ) {
        // Padding comes before wrapContentWidth, so the panel is centered inside a full-width area
        // whose insets are already applied. The scope receives that finished modifier together
        // with the Collapsing behavior.
        val collapsingAppBarModifier = p1.withScrollBehavior(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .wrapContentWidth(Alignment.CenterHorizontally),
            ScrollBehavior.Collapsing(false),
        )

        ComposableSettingsPanel(
            searchState,
            onSelect,
            collapsingAppBarModifier,
        )
    }
}
