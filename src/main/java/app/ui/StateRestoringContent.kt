/*
 * Builds content for an index that renders content(index) under the holder's SaveableStateProvider
 * keyed by that index, so each index keeps separate saved state.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder

class StateRestoringContent(private val content: @Composable (Int) -> Unit) : (SaveableStateHolder, Int) -> @Composable () -> Unit {
  override fun invoke(holder: SaveableStateHolder, index: Int): @Composable () -> Unit = @Composable {
    holder.SaveableStateProvider(index) { content(index) }
  }
}
