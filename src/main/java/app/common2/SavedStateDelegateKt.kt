/*
 * Both functions build the same SavedStateProperty from a handle, a key and a default value. The
 * second is only the extension form on SavedStateHandle.
 */
package app.common2

import androidx.lifecycle.SavedStateHandle

fun <T> savedStateProperty(handle: SavedStateHandle, key: String, defaultValue: T): SavedStateProperty<T> =
    SavedStateProperty(handle, key, defaultValue)

fun <T> SavedStateHandle.savedStateDelegate(key: String, defaultValue: T): SavedStateProperty<T> =
    SavedStateProperty(this, key, defaultValue)
