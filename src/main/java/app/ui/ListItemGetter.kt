/*
 * A function reference that returns the receiver list's element at the given index.
 */
package app.ui

import kotlin.jvm.internal.FunctionReferenceImpl

class ListItemGetter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // toInt truncates, so a p1 of 2.7 becomes index 2.
        val index = (p1 as Number).toInt()
        return (receiver as List<*>)[index]
    }
}
