/*
 * Forwards a typed value to the shared action, tagged as InputType.Cities.
 */
package app.settings.compose

class CityInputHandler(private val action: (InputType, String) -> Unit) : Function1<String, Unit> {
    override fun invoke(value: String) {
        action(InputType.Cities, value)
    }
}
