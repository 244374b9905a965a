/*
 * A zero-argument bound function reference that asks the ProfileStateHolder's shopInfoViewModel
 * for the next page. It only does so when the shop list is fully loaded up to totalCount, no load
 * is running and a non-empty cursor exists.
 */
package jp.co.ixralia.fril.ui.profile

import kotlin.jvm.internal.FunctionReferenceImpl
import profile.ProfileStateHolder

@Suppress("UNUSED_PARAMETER")
class PageLoadChecker(
    arity: Int,
    `object`: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, `object`, owner, name, signature, flags), Function0<Unit> {

    override fun invoke() {
        val holder = receiver as ProfileStateHolder
        with(holder.shopListState) {
            // With offset 20 and 30 loaded items, nextIndex is 50, and the request goes ahead only
            // if totalCount is also 50.
            val nextIndex = offset + pages.items.size
            if (nextIndex == pages.totalCount) {
                with(holder.shopInfoViewModel) {
                    // The pageIndex check stops the same index being requested twice, and the
                    // loading flags stop a second load while one is running.
                    if (pageIndex != nextIndex && !(loadingState.value.isFirstLoading || loadingState.value.isLoading)) {
                        nextCursor?.let {
                            // A null cursor skips the block and an empty one returns early, so in
                            // neither case is pageIndex changed or refreshItems called.
                            if (it.isEmpty()) return
                            pageIndex = nextIndex
                            refreshItems()
                        }
                    }
                }
            }
        }
    }
}
