package app.exhibit

import A1.f_2
import A1.g_2

    /**
     * Ignores the event payload and always reports the same fixed text to the callback.
     */
    class StringEventListener(
        private val text: String,
        private val onResult: (String) -> Unit
    ): g_2 {
        override fun a(event: f_2) {
            onResult.invoke(text)
        }
    }
