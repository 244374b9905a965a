package app.ui

import androidx.compose.animation.core.animate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class InsertItemContinuation(private val item: Any, private val atEnd: Boolean, private val state: ReorderState<Any>) {
  suspend operator fun invoke(scope: CoroutineScope) {
    // A dedicated Job lets the insertion animation run under its own job, paired with the item in
    // itemSizes.
    val job = Job()
    val pair = item to job
    if (atEnd) {
      state.itemSizes.add(pair)
    } else {
      // Items not inserted at the end go to the front of itemSizes.
      state.itemSizes.add(0, pair)
    }
    withContext(job) {
      AnimateAndRemove(state, item, pair).invoke(this)
    }
  }

  class AnimateAndRemove(private val state: ReorderState<Any>, private val label: Any, private val pair: Pair<Any, Job>) {
    suspend operator fun invoke(scope: CoroutineScope) {
      // A missing offset animates from zero, so the animation ends at once.
      val offset = state.offsetsByKey[label]?.toFloat() ?: 0f
      animate(offset, 0f) { value, _ -> state.offsetsByKey[label] = value }
      // The pair is removed only after the offset animation has finished.
      state.itemSizes.remove(pair)
    }
  }
}
