/*
 * Forwards a typed value to the shared action, tagged as InputType.Address1.
 */
package app.settings.compose

class AddressInputHandler(private val action: (InputType, String) -> Unit) : Function1<String, Unit> {
    override fun invoke(value: String) {
        action(InputType.Address1, value)
    }
}
