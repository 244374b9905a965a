/*
 * Function object that passes each string through SingleLineText.singleLine before giving the
 * result to onResult.
 */
package profile

import app.ui.SingleLineText

class TrimmedTextAdapter(
    val onResult: (String) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        onResult(
            SingleLineText.singleLine(it)
        )
    }
}
