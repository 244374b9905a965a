package app.brands2

import drawer.DrawerSelection
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    private val repository: BrandListViewModel
) : FlowCollector<DrawerSelection> {

    override suspend fun emit(value: DrawerSelection) {
        // Only the preferences field is replaced; the rest of the current state is kept.
        repository.brandsState.value = repository.getState()
            .copy(identityVerificationPreferences = value)
    }
}
