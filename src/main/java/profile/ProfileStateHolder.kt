/*
 * Bundles the shop view model with the grid and list scroll states that the profile pages use.
 */
package profile

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import app.brands2.ShopProfileViewModel

class ProfileStateHolder(
    val shopInfoViewModel: ShopProfileViewModel,
    val shopListState: LazyGridState,
    val userListState: LazyListState,
)
