package app.ui

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

class ProvidedContent(
    private val color: Color,
    private val content: @Composable() () -> Unit,
) : 
Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer2: Composer, changed: Int) {
        CompositionLocalProvider(
            LocalContentColor provides this@ProvidedContent.color,
            LocalContentAlpha provides this@ProvidedContent.color.alpha,
            content = content
        )
    }
}
