/*
 * Each link click calls action with the text given at construction, whichever LinkAnnotation
 * triggered the click.
 */
package app.exhibit

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

/** テキストリンクのクリックリスナー。 */
class TextSelectionListener(
    private val text: String,
    private val action: (String) -> Unit,
) : LinkInteractionListener {
    override fun onClick(it: LinkAnnotation) = action(text)
}
