package app.brands2

internal class CollectStateJob(
    private val repository: BrandListViewModel
) {

    suspend fun run() {
        // Runs until cancelled, forwarding every preference emission to StateCollector.
        repository.identityVerificationRepository.flow
            .collect(StateCollector(repository))
    }
}
