/*
 * A zero-argument property reference whose get() casts its receiver to FormModel and returns its
 * fieldValue.
 */
package app.listing2

import app.sell.listing.FormModel
import kotlin.jvm.internal.PropertyReference0Impl

class FieldValueReference2(
    owner: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference0Impl(owner, ownerClass, name, signature, flags) {
    override fun get(): Any? {
        // Receivers that are not FormModel throw ClassCastException.
        return (receiver as FormModel).fieldValue
    }
}
