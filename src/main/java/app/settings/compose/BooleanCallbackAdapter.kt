/*
 * Wraps a Boolean callback so it accepts X0.C_2, passing on g()'s result.
 */
package app.settings.compose

class BooleanCallbackAdapter(
    private val onChange: (Boolean) -> Unit
) : (X0.C_2) -> Unit {
    override fun invoke(value: X0.C_2) {
        onChange(value.g())
    }
}
