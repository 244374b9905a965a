/*
 * get and set cast the bound receiver to SearchState and read or write its selectedItem, so a
 * receiver of any other type makes either call throw ClassCastException.
 */
package app.search.ui

import kotlin.jvm.internal.MutablePropertyReference0Impl

/** Bound property reference to [SearchState.selectedItem]. */
class SearchStateProperty(boundReceiver: Any?, owner: java.lang.Class<*>?, name: String, signature: String, flags: Int) :
    MutablePropertyReference0Impl(boundReceiver, owner, name, signature, flags) {
    override fun get(): Any? = ((receiver as SearchState)).selectedItem

    override fun set(value: Any?) {
        (receiver as SearchState).selectedItem = value
    }
}
