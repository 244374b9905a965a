/*
 * Triggers a refresh of the view model's identity verification repository.
 */
package app.brands2

class RefreshJob(
    private val repository: BrandListViewModel
) {

    suspend fun run() {
        repository.identityVerificationRepository.refresh()
    }
}
