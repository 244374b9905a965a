/*
 * Writes each DrawerSelection the flow emits into the view model's verificationNotice UI state,
 * replacing the previous value.
 */
package app.fragment.tasks

import settings.DrawerSelection
import kotlinx.coroutines.flow.FlowCollector
import jp.co.ixralia.fril.fragment.HomeViewModel

class DrawerInfoSink(
    private val viewModel: HomeViewModel,
) : FlowCollector<DrawerSelection> {
    override suspend fun emit(value: DrawerSelection) {
        viewModel.uiState.verificationNotice.value = value
    }
}
