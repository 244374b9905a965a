/*
 * A two-argument callback that branches on kind; the payload must match the kind, since each
 * branch casts the payload and the arguments and a mismatch throws ClassCastException.
 */
package app.ui

import app.feed6.BannerEvent
import app.listing.Banner

class DispatchingHandler(
    private val kind: Int,
    private val payload: Any
) : (Any, Any) -> Unit {

    override fun invoke(p1: Any, p2: Any) {
        when (kind) {

            // Float 2-params
            0 -> (payload as VisibilityState).alpha.floatValue = p1 as Float

            // BannerEvent
            else -> (payload as (BannerEvent) -> Unit)(
                BannerEvent.OnBannerPageChanged(p1 as Int, p2 as Banner)
            )
        }
    }
}
