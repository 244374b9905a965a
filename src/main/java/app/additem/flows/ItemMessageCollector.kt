/*
 * Shows each string resource id from the flow as a short Snackbar, collecting only while the first
 * activity's lifecycle is at least state.
 */
package app.additem.flows

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.additem.AddItemActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ItemMessageCollector(
    private val activity: AddItemActivity,
    private val state: Lifecycle.State,
    private val flow: Flow<Int>,
    private val targetActivity: AddItemActivity
) {
    suspend fun collect() {
        activity.lifecycle.repeatOnLifecycle(state) {
            flow.collect(SnackbarMessageShower(targetActivity))
        }
    }

    class SnackbarMessageShower(private val activity: AddItemActivity) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // If targetActivity has no view with id container, the message is dropped silently.
            val root = activity.findViewById<View>(R.id.container) ?: return
            // value must be a valid string resource id, otherwise getText throws.
            Snackbar.make(root, root.resources.getText(value), Snackbar.LENGTH_SHORT).show()
        }
    }
}
