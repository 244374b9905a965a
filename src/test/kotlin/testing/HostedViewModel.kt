package testing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.common2.SavedStateViewModel

/** The view model of type [T] that a viewModelHost under [owner] (a dialog's own host) made, once it is there. */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : ViewModel> hostedViewModel(owner: ViewModelStoreOwner): T? {
    val holders = SavedStateViewModel::class.java.getDeclaredField("holders").apply { isAccessible = true }
        .get(ViewModelProvider(owner)[SavedStateViewModel::class.java]) as Map<String, ViewModelStore>
    return holders.values.firstNotNullOfOrNull { store ->
        runCatching { ViewModelProvider(store, object : ViewModelProvider.Factory {})[T::class.java] }.getOrNull()
    }
}
