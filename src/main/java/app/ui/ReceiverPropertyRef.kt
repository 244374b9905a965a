package app.ui

import kotlin.jvm.internal.PropertyReference0Impl

/**
 * Bound property reference whose get reads progress from a receiver that must be a
 * DismissState, or the cast throws.
 */
internal class ReceiverPropertyRef(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference0Impl(receiver, owner, name, signature, flags) {

    override fun get(): Any? = (receiver as DismissState).progress
}
