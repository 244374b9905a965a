/*
 * Keeps a handler list for each Definition. On raise it visits every node of that list and
 * collects failures from EventHandler nodes, then rethrows them after the walk.
 */
package eventbus2

import app.cache2.MapHolder
import coroutines.DisposableHandle
import lockfree.ListHead
import lockfree.ListNode

class EventBus {
    val handlers = MapHolder<Definition<*>, ListHead>()

    fun <T> raise(
        definition: Definition<T>,
        o: T
    ) {
        val node = handlers.find(definition) as ListHead?
        var exception: Throwable? = null

        node?.let {
            var handler: ListNode = ListNode.nextUpdater.get(it) as ListNode

            // The list is circular with the head as sentinel, so the walk ends when it comes back
            // to the head. A definition without a list skips the walk entirely.
            while (handler != it) {
                if (handler is EventHandler) {
                    try {
                        // The handler function is null here, so the cast throws and the error is collected.
                        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                        val function = null as ((T) -> Unit)

                        function.invoke(o)
                    } catch (e: Throwable) {
                        // addSuppressed returns Unit, so the elvis branch runs only for the first
                        // failure. That failure becomes the thrown exception, and later failures
                        // are attached to it as suppressed.
                        exception?.addSuppressed(e) ?: run { exception = e }
                    }
                }

                handler = handler.nextNode()
            }
        }

        exception?.let { throw it }

        return Unit
    }

    class EventHandler : ListNode(), DisposableHandle
}
