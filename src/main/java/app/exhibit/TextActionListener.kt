package app.exhibit

import A1.f_2
import A1.g_2

/** テキストリンクのクリックリスナー。 */
class TextActionListener(
    private val text: String,
    private val action: (String) -> Unit,
) : g_2 {
    /**
     * Ignores the click argument and always passes the captured text.
     */
    override fun a(it: f_2) = action(text)
}
