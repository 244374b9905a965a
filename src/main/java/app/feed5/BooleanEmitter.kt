/*
 * Forwards each Boolean passed to emit straight to onResult, unchanged.
 */
package app.feed5

class BooleanEmitter(
    val onResult: (Boolean) -> Unit,
) {
    fun emit(state: Boolean) {
        onResult(state)
    }
}
