/*
 * Declares per-key storage: one ViewModelStore per key, plus registering, restoring and removing
 * saved state under that same key.
 */
package app.common2

import android.os.Bundle
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistry

interface KeyedStateHolder {
    fun getOrCreateHolder(key: String): ViewModelStore
    fun clearState(key: String)
    fun removeProvider(key: String)
    fun restoreState(key: String, provider: SavedStateRegistry.SavedStateProvider): Bundle?
}
