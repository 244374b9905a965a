package app.ui

import androidx.compose.animation.core.animate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

class InsertItemContinuation<Key : Any>(private val item: Key, private val atEnd: Boolean, private val state: ReorderState<Key>) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // A dedicated Job lets the insertion animation run under its own job, paired with the item in
    // pendingMoves.
    val job = Job(currentCoroutineContext()[Job])
    val pair = item to job
    if (atEnd) {
      state.pendingMoves.add(pair)
    } else {
      // Items not inserted at the end go to the front of pendingMoves.
      state.pendingMoves.add(0, pair)
    }
    withContext(job) {
      AnimateAndRemove(state, item, pair).invoke(this)
    }
    job.complete()
  }

  class AnimateAndRemove<Key : Any>(private val state: ReorderState<Key>, private val label: Key, private val pair: Pair<Key, Job>) {
    suspend operator fun invoke(scope: CoroutineScope) {
      // A missing offset animates from zero, so the animation ends at once.
      val offset = state.offsetsByKey[label] ?: 0f
      animate(offset, 0f) { value, _ -> state.offsetsByKey[label] = value }
      // The pair is removed only after the offset animation has finished.
      state.pendingMoves.remove(pair)
    }
  }
}
