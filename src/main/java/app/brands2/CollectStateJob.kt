/*
 * Suspends collecting the view model's identity verification flow, handing every emission to
 * StateCollector.
 */
package app.brands2

internal class CollectStateJob(
    private val viewModel: BrandListViewModel
) {

    suspend fun run() {
        viewModel.identityVerificationRepository.flow
            .collect(StateCollector(viewModel))
    }
}
