/*
 * Ties a BackStackEntryOwner's lifecycle to its place in composition. Remembering starts a
 * coroutine in the host's lifecycleScope that drives the entry's registry, and leaving composition
 * calls dispose, which cancels that job.
 */
package app.common2

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ScopedLifecycleObserver<T>(val wrapped: BackStackEntryOwner) : RememberObserver {
  override fun onAbandoned() {
    wrapped.dispose()
  }

  override fun onForgotten() {
    wrapped.dispose()
  }

  override fun onRemembered() {
    // Stored in wrapped.job so dispose can cancel it. For example, a RESUMED host with an inactive
    // entry gives STARTED, and a CREATED host gives CREATED either way.
    wrapped.job = wrapped.hostLifecycleOwner.lifecycleScope.launch {
      try {
        // Follows the host lifecycle, but stays at STARTED while the entry is not active.
        wrapped.hostLifecycleOwner.lifecycle.currentStateFlow.combine(snapshotFlow { wrapped.active.value }) { state, isActive -> state.coerceAtMost(if (isActive) Lifecycle.State.RESUMED else Lifecycle.State.STARTED) }.collect { wrapped.lifecycleRegistry.currentState = it }
      } finally {
        // Runs on cancellation or when the host scope ends, so the entry ends up DESTROYED either
        // way.
        wrapped.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
      }
    }
  }
}
