/*
 * A FlowCollector that writes each emitted DrawerSelection into brandsState. It builds the new
 * state from getState() with only identityVerificationPreferences replaced.
 */
package app.brands2

import settings.DrawerSelection
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector(
    private val viewModel: BrandListViewModel
) : FlowCollector<DrawerSelection> {

    override suspend fun emit(value: DrawerSelection) {
        viewModel.brandsState.value = viewModel.getState()
            .copy(identityVerificationPreferences = value)
    }
}
