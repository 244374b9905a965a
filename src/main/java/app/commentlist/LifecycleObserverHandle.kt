package app.commentlist

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import jp.co.ixralia.fril.ui.commentlist.CommentListViewModel

/**
 * Disposal result of LifecycleObserverEffect: detaches the view model from the owner's lifecycle.
 */
internal class LifecycleObserverHandle(
    private val owner: LifecycleOwner,
    private val observer: CommentListViewModel,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
