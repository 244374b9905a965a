package testing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.common2.SavedStateViewModel

/** The view model of type [T] that a viewModelHost under [owner] (a dialog's own host, or a host inside that one) made, once it is there. */
inline fun <reified T : ViewModel> hostedViewModel(owner: ViewModelStoreOwner): T? = hostedViewModel(owner, T::class.java)

@Suppress("UNCHECKED_CAST")
fun <T : ViewModel> hostedViewModel(owner: ViewModelStoreOwner, type: Class<T>): T? {
    val holders = SavedStateViewModel::class.java.getDeclaredField("holders").apply { isAccessible = true }
        .get(ViewModelProvider(owner)[SavedStateViewModel::class.java]) as Map<String, ViewModelStore>
    return holders.values.firstNotNullOfOrNull { store ->
        runCatching { ViewModelProvider(store, object : ViewModelProvider.Factory {})[type] }.getOrNull()
            ?: runCatching { hostedViewModel(object : ViewModelStoreOwner { override val viewModelStore = store }, type) }.getOrNull()
    }
}
