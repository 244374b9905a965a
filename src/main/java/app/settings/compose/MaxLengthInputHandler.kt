/*
 * Collapses the input to one line and passes it on only if its length is at most limit. For
 * example, with limit 3, "abcd" is dropped.
 */
package app.settings.compose

import app.ui.SingleLineText

class MaxLengthInputHandler(
    private val limit: Int,
    private val callback: (String) -> Unit
) : Function1<String, Unit> {

    override fun invoke(token: String) {
        val settings = SingleLineText.singleLine(token)
        if (settings.length <= limit) {
            callback(settings)
        }
    }
}
