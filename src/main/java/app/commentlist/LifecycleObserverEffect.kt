/*
 * Serves as a DisposableEffect body. Compose runs it when the effect starts and later disposes of
 * the LifecycleObserverHandle it returns, which holds the same owner and view model.
 */
package app.commentlist

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import jp.co.ixralia.fril.ui.commentlist.CommentListViewModel

// Registers the view model as an observer of the owner's lifecycle.
class LifecycleObserverEffect(
    private val owner: LifecycleOwner,
    private val observer: CommentListViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val lifecycle = owner.lifecycle
        lifecycle.addObserver(observer)
        return LifecycleObserverHandle(owner, observer)
    }
}
