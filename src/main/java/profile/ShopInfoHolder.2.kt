/*
 * Bundles a shop profile view model with a pager controller into one object.
 */
package profile

import app.ui.PagerController
import app.brands2.ShopProfileViewModel

class ShopInfoHolder(
    val shopInfoViewModel: ShopProfileViewModel,
    val appBarLayoutState: PagerController,
)
