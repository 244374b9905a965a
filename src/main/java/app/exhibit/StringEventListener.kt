/*
 * Link listener that ignores the clicked annotation and passes the text it was built with to
 * onResult.
 */
package app.exhibit

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

    class StringEventListener(
        private val text: String,
        private val onResult: (String) -> Unit
    ): LinkInteractionListener {
        override fun onClick(event: LinkAnnotation) {
            onResult.invoke(text)
        }
    }
