package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class BoxContent(
    private val outerModifier: Modifier,
    private val innerModifier: Modifier,
    private val content: @Composable() () -> Unit,
) : 
Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer2: Composer, changed: Int) {
        // Outer modifier elements run before inner ones; swapping them changes how sizing and
        // drawing apply.
        Box(
            outerModifier.then(innerModifier),
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}
