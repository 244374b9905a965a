/*
 * Suspends while it observes the controller's float offset and passes each value to onUpdate. It
 * returns only when the collecting coroutine is cancelled.
 */
package profile

import androidx.compose.runtime.snapshotFlow
import app.ui.PagerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(
    private val animatable: PagerController,
    private val onUpdate: (Float) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Forward every new offset of the controller to the callback
        snapshotFlow { animatable.animatable.floatValue }.collect(
            object : FlowCollector<Float> {

                override suspend fun emit(value: Float) {
                    this@ProgressCollector.onUpdate(value)
                }
            }
        )
    }
}
