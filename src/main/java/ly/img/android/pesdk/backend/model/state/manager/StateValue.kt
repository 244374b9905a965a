/*
 * Separates a slot holding no value from one holding null.
 */
package ly.img.android.pesdk.backend.model.state.manager

internal sealed interface StateValue {
    object EmptyValue : StateValue
    data class Value(val value: Any?) : StateValue
}
