/*
 * Delegates a property to one key of a SavedStateHandle.
 */
package app.common2

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SavedStateProperty<T>(private val handle: SavedStateHandle, private val key: String, private val defaultValue: T) : ReadWriteProperty<Any?, T> {
  public override fun getValue(thisRef: Any?, property: KProperty<*>): T {
    // A missing key and a stored null both read as defaultValue, and the result is cast to T
    // without a check.
    return when (val possible = handle.get<Any?>(key)) {
      null -> defaultValue
      else -> possible
    } as T
  }

  public override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
    handle[key] = value
  }
}
