/*
 * Property reference whose get casts the bound receiver to State and returns its value; any other
 * receiver fails the cast.
 */
package app.ui

import androidx.compose.runtime.State
import kotlin.jvm.internal.PropertyReference0Impl

class ReceiverValueReference(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : PropertyReference0Impl(receiver, owner, name, signature, flags) {
  public override fun get(): Any? = (receiver as State<*>).value
}
