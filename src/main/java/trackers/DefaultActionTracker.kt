package trackers

import android.content.Context
import favorites.FavoriteRepository
import jp.co.ixralia.fril.model.UserModel
import repositories.ItemViewRepository
import tracking.ActionTracker

class DefaultActionTracker(
    private val context: Context,
    private val userModel: UserModel,
    private val favoriteRepository: FavoriteRepository,
    private val itemViewRepository: ItemViewRepository,
) : ActionTracker
