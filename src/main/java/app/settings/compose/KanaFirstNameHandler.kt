/*
 * Forwards each entered string to the callback, tagged as InputType.KanaFirstName.
 */
package app.settings.compose

class KanaFirstNameHandler(
    val callback: Function2<InputType, String, Unit>,
) : (String) -> Unit {
    override fun invoke(s: String) {
        callback(InputType.KanaFirstName, s)
    }
}
