/*
 * Effect disposal handle that unregisters the view model from the owner's lifecycle, undoing the
 * earlier addObserver.
 */
package app.ui.dialog

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverHandle(
  private val owner: LifecycleOwner,
  private val observer: OrderSettingViewModel,
) : DisposableEffectResult {
  override fun dispose() {
    owner.lifecycle.removeObserver(observer)
  }
}
