/*
 * Wraps a click parameter into an event chosen by kind: 0 builds a PhoneNumberEvent item click
 * from a SupportOption, and any other kind builds a banner click from a Banner.
 */
package app.auth.ui

import app.feed6.BannerEvent
import app.items.SupportOption
import app.listing.Banner

class ActionMapper(
    val kind: Int,
    val callback: (Any) -> Unit
) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any) {
        when (kind) {
            0 -> callback(PhoneNumberEvent.ItemClickEvent(param as SupportOption))
            else -> callback(BannerEvent.OnBannerClick(param as Banner))
        }
    }
}
