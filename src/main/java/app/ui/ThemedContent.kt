/*
 * A composable function object that draws the given content lambda as Text. The text uses the
 * current base typography style with its font size replaced by the small headline size.
 */
package app.ui

import androidx.compose.runtime.Composable
import app.theme.FontSizes
import composition.ContentLambda
import texts.LocalTypography
import texts.Text

class ThemedContent(private val transition: ContentLambda) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val typography = LocalTypography.typography.current.baseStyle
        // copy keeps every other attribute of the base style and changes only fontSize.
        Text(style = typography.copy(fontSize = FontSizes.headlineSmallSize), content = transition)
    }
}
