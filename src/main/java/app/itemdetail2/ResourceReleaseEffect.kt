/*
 * A disposable effect result that releases the held pin, if there is one, when the effect leaves
 * composition.
 */
package app.itemdetail2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.layout.PinnableContainer

class ResourceReleaseEffect(
    private val pinnedHandle: PinnableContainer.PinnedHandle?
) : DisposableEffectResult {
    override fun dispose() {
        pinnedHandle?.release()
    }
}
