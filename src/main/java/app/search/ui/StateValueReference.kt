/*
 * Property reference whose get returns the current value of its receiver, which must be a State.
 */
package app.search.ui

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl

class StateValueReference(receiver: Any?, owner: Class<*>, name: String, sig: String, flags: Int) :
    PropertyReference0Impl(receiver, owner, name, sig, flags) {
    override fun get(): Any? = (receiver as State<*>).value
}
