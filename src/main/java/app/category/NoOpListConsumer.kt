/*
 * A list callback that accepts any list and ignores it, used as a placeholder.
 */
package app.category

internal class NoOpListConsumer : Function1<List<*>, Unit> {
    override fun invoke(list: List<*>) {
        // No-op
    }
}
