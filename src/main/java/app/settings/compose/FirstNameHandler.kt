/*
 * Forwards each entered string to the callback, tagged as InputType.FirstName.
 */
package app.settings.compose

class FirstNameHandler(
    val callback: Function2<InputType, String, Unit>,
) : (String) -> Unit {
    override fun invoke(s: String) {
        callback(InputType.FirstName, s)
    }
}
