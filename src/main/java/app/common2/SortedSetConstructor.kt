/*
 * Gives Gson a TreeSet when it needs a set instance, and adds a shorthand for creating a
 * SavedStateProperty.
 */
package app.common2

import androidx.lifecycle.SavedStateHandle
import com.google.gson.internal.ObjectConstructor
import java.util.TreeSet

class SortedSetConstructor : ObjectConstructor<Any> {
  override fun construct(): Any {
    return TreeSet<Any>()
  }
}

fun <T> SavedStateHandle.savedStateProperty(key: String, defaultValue: T): SavedStateProperty<T> {
  return SavedStateProperty(this, key, defaultValue)
}
