/*
 * Packs two unrelated effects behind one function type and chooses between them by type, with
 * source, target and value cast from Any only at call time. If type is paired with the wrong kinds
 * of source, target or value, invoke throws ClassCastException; construction does not catch it.
 */
package profile

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.feed6.LifecycleObserverDisposable
import app.feed6.TimelineViewModel

// type 0 shows the target once the shop tab is the settled page;
// any other type registers the observer with the owner's lifecycle.
class ShopTabEffectHandler(
    private val type: Int,
    private val source: Any,
    private val target: Any
) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        when (type) {
            0 -> {
                val page = value as Int
                val shopPage = ProfileTab.SHOP.ordinal
                if (page == shopPage) {
                    val pagerState = source as PagerState
                    // Both checks must pass. A value equal to the SHOP ordinal while currentPage
                    // is still on another page leaves target untouched.
                    if (pagerState.currentPage == shopPage) {
                        @Suppress("UNCHECKED_CAST")
                        val state = target as MutableTransitionState<Boolean>
                        state.targetState = true
                    }
                }
                return Unit
            }
            else -> {
                val owner = source as LifecycleOwner
                val lifecycle: Lifecycle = owner.lifecycle
                val observer = target as TimelineViewModel
                lifecycle.addObserver(observer)
                // The returned LifecycleObserverDisposable holds this same owner and observer; the
                // shop branch returns Unit instead.
                return LifecycleObserverDisposable(owner, observer)
            }
        }
    }
}
