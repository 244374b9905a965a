/*
 * Suspends while the painter's animateLoop runs, returning when it returns.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal class DelegatedSuspendJob(private val delegate: GradientSweepPainter) {
  suspend operator fun invoke(scope: CoroutineScope) {
    delegate.animateLoop()
  }
}
