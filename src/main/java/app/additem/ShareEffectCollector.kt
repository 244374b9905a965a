/*
 * Shows a toast for each view model UI event while the lifecycle owner is at least started.
 */
package app.additem

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.additem.PostCompleteViewModel.UiEvent
import app.messaging.resolve
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class ShareEffectCollector(
    private val viewModel: PostCompleteViewModel,
    private val owner: LifecycleOwner,
    private val context: Context
) {
    suspend operator fun invoke() {
        val events = viewModel.uiEvents.receiveAsFlow()
        // Launching in the owner's lifecycle scope means invoke returns at once, and collection
        // ends when the owner is destroyed.
        owner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Collection is cancelled when the owner drops below STARTED and begins again on the
            // next start.
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event ->
                    when (event) {
                        is UiEvent.ShowToast -> {
                            Toast.makeText(context, event.message.resolve(context), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}
