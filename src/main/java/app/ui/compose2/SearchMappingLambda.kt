/*
 * The branch is chosen by i. With 0, owner is cast to an event callback, the history item is sent
 * as ItemRemove and Unit is returned. Any other i casts owner to a serial descriptor. For value 2
 * it returns e[2] + ": " + h(2).a().
 */
package app.ui.compose2

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class SearchMappingLambda(val i: Int, val owner: Any) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (i) {
            0 -> {
                value as SearchHistoryItem
                @Suppress("UNCHECKED_CAST")
                val onEvent = owner as (SearchEvent) -> Unit
                onEvent.invoke(SearchEvent.ItemRemove(value))
                return Unit
            }
            else -> {
                value as Int
                val descriptor = owner as PluginGeneratedSerialDescriptor
                return descriptor.e[value] + ": " + descriptor.h(value).a()
            }
        }
    }
}
