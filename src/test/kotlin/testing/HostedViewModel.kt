package testing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.common2.SavedStateViewModel

/**
 * The view model of type [T] that a viewModelHost under [owner] (a dialog's own host) made, once it is there; a host's
 * hosts (a home tab's dialog) are searched after the owner's own.
 */
inline fun <reified T : ViewModel> hostedViewModel(owner: ViewModelStoreOwner): T? =
    hostedViewModel(ViewModelProvider(owner)[SavedStateViewModel::class.java], T::class.java)

@Suppress("UNCHECKED_CAST")
fun <T : ViewModel> hostedViewModel(host: SavedStateViewModel, type: Class<T>): T? {
    val holders = SavedStateViewModel::class.java.getDeclaredField("holders").apply { isAccessible = true }
        .get(host) as Map<String, ViewModelStore>
    fun <V : ViewModel> made(store: ViewModelStore, type: Class<V>) =
        runCatching { ViewModelProvider(store, object : ViewModelProvider.Factory {})[type] }.getOrNull()
    return holders.values.firstNotNullOfOrNull { made(it, type) }
        ?: holders.values.firstNotNullOfOrNull { store -> made(store, SavedStateViewModel::class.java)?.let { hostedViewModel(it, type) } }
}
