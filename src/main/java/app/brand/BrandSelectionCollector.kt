/*
 * Forwards brand picks from the host's event channel to callbacks while the lifecycle is at least
 * STARTED. repeatOnLifecycle cancels collection on stop and restarts it on start. receiveAsFlow
 * makes each event go to one collector only.
 */
package app.brand

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.receiveAsFlow

class BrandSelectionCollector(
    private val viewModel: BrandSearchHost,
    private val lifecycleOwner: LifecycleOwner,
    private val onFinished: () -> Unit,
    private val onResult: (brandId: Int, brandName: String, confirmFlag: Boolean) -> Unit
) {
  /**
   * Suspends until the lifecycle is destroyed or the calling coroutine is cancelled.
   */
  suspend fun collect() {
    run {
      lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.eventChannel.receiveAsFlow().collect { event ->
          // A picked brand is reported back before finishing; other events only finish.
          when (event) {
            is BrandSelectItem.BrandItem -> {
              // confirmFlag is read from the brand itself, and a null name is passed on as an
              // empty string.
              event.brand.run { onResult(id, name.orEmpty(), confirmFlag) }
              onFinished()
            }
            is BrandSelectItem.DividerItem -> {
              onFinished()
            }
          }
        }
      }
    }
  }
}
