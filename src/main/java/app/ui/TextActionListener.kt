/*
 * Link click handler that ignores the clicked annotation and passes its stored text to the
 * callback.
 */
package app.ui

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class TextActionListener(val text: String, val callback: (String) -> Unit) :
    LinkInteractionListener {
    override fun onClick(it: LinkAnnotation) = callback(text)
}
