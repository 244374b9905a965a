/*
 * Delivers the category view model's actions to a UI callback only while the lifecycle owner is at
 * least STARTED. collectEvents launches in the owner's lifecycleScope and returns without waiting.
 * Inside, repeatOnLifecycle starts collecting the channel as a flow each time the owner reaches
 * STARTED and cancels it when the owner drops below. Each received action is handed to block.
 */
package app.category

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class StateCollectorScope(
    private val viewModel: SelectCategoryViewModel,
    private val owner: LifecycleOwner,
    private val block: (SelectCategoryAction) -> Unit,
) {

    suspend fun collectEvents(scope: CoroutineScope) {
        // receiveAsFlow, unlike consumeAsFlow, can be collected again after a cancelled
        // collection, which repeatOnLifecycle needs on each restart. Each action is received by
        // one collector only.
        val flow = viewModel.events.receiveAsFlow()
        val state = Lifecycle.State.STARTED
        // The job belongs to lifecycleScope, so it ends when the owner is destroyed rather than
        // with the scope passed in.
        owner.lifecycleScope.launch(EmptyCoroutineContext) {
            RepeatOnLifecycleCollector(
                owner,
                state,
                flow,
                block
            ).run()
        }
    }

    private class RepeatOnLifecycleCollector(
        private val owner: LifecycleOwner,
        private val state: Lifecycle.State,
        private val flow: Flow<SelectCategoryAction>,
        private val block: (SelectCategoryAction) -> Unit,
    ) {
        suspend fun run() {
            val lifecycle = owner.lifecycle
            lifecycle.repeatOnLifecycle(state) {
                CollectFlowBlock(flow, block).run()
            }
        }
    }

    private class CollectFlowBlock(
        private val flow: Flow<SelectCategoryAction>,
        private val block: (SelectCategoryAction) -> Unit,
    ) {
        suspend fun run() {
            flow.collect(FunctionFlowCollector<SelectCategoryAction>(block))
        }
    }

    private class FunctionFlowCollector<T>(
        private val function: (SelectCategoryAction) -> Unit,
    ) : FlowCollector<SelectCategoryAction> {
        override suspend fun emit(value: SelectCategoryAction) {
            // block runs inline and does not suspend, so the next action is not received until it
            // returns.
            function(value)
        }
    }
}
