/*
 * Runs a block built from the configuration each time the lifecycle owner reaches RESUMED,
 * cancelling it when the lifecycle drops below that state.
 */
package app.search.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend fun RepeatOnResumedLambda(
    configuration: ImageFlowProducer,
    lifecycleOwner: LifecycleOwner,
)
{
    lifecycleOwner.repeatOnLifecycle(
        state = Lifecycle.State.RESUMED,
        block = AdController2(configuration),
    )
}
