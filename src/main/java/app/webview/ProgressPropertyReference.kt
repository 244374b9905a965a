/*
 * Property reference bound to a ProgressHolder receiver. Each get() calls getProgress() again and
 * converts the Int to Float, so 42 becomes 42.0f.
 */
package app.webview

import kotlin.jvm.internal.PropertyReference0Impl

internal class ProgressPropertyReference(
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : PropertyReference0Impl(
        receiver,
        owner,
        name,
        signature,
        flags,
    ) {
    override fun get(): Any? =
        (
            receiver
                as ProgressHolder
        ).getProgress().toFloat()
}
