/*
 * Forwards every identity verification flow value through DrawerInfoSink into the view model's UI
 * state.
 */
package app.fragment.tasks

import jp.co.ixralia.fril.fragment.HomeViewModel

class DrawerUserCollector(
    private val viewModel: HomeViewModel,
) {
    suspend fun collect() {
        viewModel.identityVerificationRepository.flow.collect(DrawerInfoSink(viewModel))
    }
}
