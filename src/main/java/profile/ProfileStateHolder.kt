package profile

import androidx.compose.foundation.lazy.LazyListState
import app.brands2.ShopProfileViewModel

/**
 * Holds the view model and the scroll states for both profile pages, so each page keeps its
 * position when the pager switches away and back.
 */
class ProfileStateHolder(
    val shopInfoViewModel: ShopProfileViewModel,
    val shopListState: n0.T_2,
    val userListState: LazyListState,
)
