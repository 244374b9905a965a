package app.search.ui

import kotlin.jvm.internal.PropertyReference0Impl

class ValueGetterReference(
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference0Impl(boundReceiver, owner, name, signature, flags) {
    /**
     * Reads the current sort option from the bound SearchFilterState each time the property is
     * accessed.
     */
    override fun get(): Any? = (receiver as SearchFilterState).getSortOption()
}
