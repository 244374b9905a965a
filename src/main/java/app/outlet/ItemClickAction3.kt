/*
 * Binds a banner and its index to a click callback, so invoking it with no arguments forwards
 * both.
 */
package app.outlet

import app.listing.Banner

public class ItemClickAction3(
    private val onClick: (Int, Banner.AdminBanner) -> Unit,
    private val index: Int,
    private val item: Banner.AdminBanner,
) : () -> Unit {
    public override fun invoke() {
        onClick(index, item)
    }
}
