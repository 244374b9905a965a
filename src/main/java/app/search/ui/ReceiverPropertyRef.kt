package app.search.ui

import kotlin.jvm.internal.PropertyReference0Impl

/**
 * Property reference whose get() reads names() from the bound receiver, which must be a
 * NamedListSource.
 */
class ReceiverPropertyRef(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {

    override fun get(): Any? {
        return (receiver as NamedListSource).names()
    }
}
