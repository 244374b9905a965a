/*
 * Shows each UiString from the flow as an error dialog, collecting only while the first activity's
 * lifecycle is at least state; the dialog is built on targetActivity.
 */
package app.additem.flows

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.messaging.UiString
import app.messaging.resolve
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.additem.AddItemActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ItemErrorCollector(
    private val activity: AddItemActivity,
    private val state: Lifecycle.State,
    private val flow: Flow<UiString>,
    private val targetActivity: AddItemActivity
) {
    suspend fun collect() {
        // Collection restarts on each entry into state and is cancelled below it; this call
        // suspends until the lifecycle is destroyed.
        activity.lifecycle.repeatOnLifecycle(state) {
            flow.collect(ErrorDialogShower(targetActivity))
        }
    }

    class ErrorDialogShower(private val activity: AddItemActivity) : FlowCollector<UiString> {
        override suspend fun emit(value: UiString) {
            AlertDialog.Builder(activity).apply {
                // Back presses and outside taps cannot dismiss the dialog; only the OK button
                // does.
                setCancelable(false)
                setMessage(value.resolve(activity))
                setPositiveButton(R.string.ok, FinishOnClickListener(activity))
            }.create().show()
        }
    }
}
