package app.brands2

class CollectStateJob(
    private val repository: BrandListViewModel
) {

    suspend fun run() {
        // Runs until cancelled, forwarding every preference emission to StateCollector.
        repository.identityVerificationRepository.preferencesFlow
            .collect(StateCollector(repository))
    }
}
