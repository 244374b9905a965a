/*
 * Builds a no-argument function that calls the callback with the captured value.
 */
package app.draft

private fun BoundCallback(
    callback: (Any) -> Unit,
    value: Any
): () -> Unit = {
    callback(value)
}
