/*
 * ViewModel that keeps one ViewModelStore per string key and routes saved state for the same key
 * through its SavedStateHandle. Stores are created on first request, cleared one by one through
 * clearState, and all cleared when the ViewModel itself is cleared.
 */
package app.common2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistry

class SavedStateViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel(), KeyedStateHolder {

    private val holders = HashMap<String, ViewModelStore>()

    override fun getOrCreateHolder(key: String): ViewModelStore {
        val holder: ViewModelStore? = holders[key]
        if(holder == null) {
            val newHolder = ViewModelStore()
            holders[key] = newHolder
            return newHolder
        }
        return holder
    }

    override fun clearState(key: String) {
        holders.remove(key)?.clear()
        savedStateHandle.remove<Any?>(key)
    }

    override fun removeProvider(key: String) {
        savedStateHandle.clearSavedStateProvider(key)
    }

    override fun restoreState(key: String, provider: SavedStateRegistry.SavedStateProvider): Bundle? {
        // The provider supplies this key's bundle on later saves; the get returns whatever an
        // earlier save stored under the key, or null if there is none.
        savedStateHandle.setSavedStateProvider(key, provider)
        return savedStateHandle.get<Bundle>(key)
    }

    override fun onCleared() {
        holders.values.forEach { holderEntry ->
            holderEntry.clear()
        }
        holders.clear()
    }
}
