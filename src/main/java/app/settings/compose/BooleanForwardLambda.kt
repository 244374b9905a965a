/*
 * Unwraps a FlagState and passes its Boolean value to onChange.
 */
package app.settings.compose

import app.settings.FlagState

internal class BooleanForwardLambda(
    private val onChange: (Boolean) -> Unit
) : Function1<FlagState, Unit> {
    override fun invoke(it: FlagState) {
        onChange(it.value)
    }
}
