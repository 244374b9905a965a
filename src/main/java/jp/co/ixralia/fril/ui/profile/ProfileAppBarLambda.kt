/*
 * Composable content run with a ModifierFactory receiver. It draws the shop image, then the
 * header, then a dropdown menu, and that order sets the order in which the children are emitted.
 * The menu's progress is the pager's animated value divided by its page count. The three query
 * handlers all wrap the same `$onQueryChange` callback. Each is remembered against that callback,
 * so it keeps its identity across recompositions.
 */
package jp.co.ixralia.fril.ui.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import profile.DropdownContent
import profile.DropdownMenu
import profile.ProfileAction
import profile.ProfileDropdownItemUiState
import profile.ProfileFollowButtonUiState
import profile.ProfileHeader
import profile.ProfileHeaderUiState
import profile.ProfileImage
import profile.ProfileQueryAction
import profile.ProfileQueryChange
import profile.ProfileQueryClear
import ui.ModifierFactory
import app.ui.PagerController
import app.ui.ScrollBehavior

public class ProfileAppBarLambda(
    private val `$searchBarState`: ProfileHeaderUiState,
    private final val `$searchQueryState`: ProfileFollowButtonUiState,
    private final val `$onQueryChange`: (ProfileAction) -> Unit,
    private final val `$scrollState`: PagerController,
    private final val `$searchFieldState`: ProfileDropdownItemUiState,
    private final val `$onActionClick`: (DropdownContent) -> Unit,
) : (ModifierFactory, Composer, Int) -> Unit {
    override fun invoke(`$this$AppBarLayout`: ModifierFactory, p2: Composer, p3: Int) {
        ProfileImage(`$searchBarState`.shopImageUrl, `$this$AppBarLayout`.withScrollBehavior(`$this$AppBarLayout`.drawBackground(Alignment.Top), ScrollBehavior.CollapseParallax(0)))
        // Collapse fraction of the pager, capped at 1
        val progress: Float = if (`$scrollState`.pageCount.intValue != 0) {
            (`$scrollState`.animatable.floatValue / `$scrollState`.pageCount.intValue).coerceAtMost(1F)
        } else {
            0F
        }
        // Because each wrapper is keyed on the callback, a new lambda instance from the caller
        // rebuilds all three wrappers.
        val onQueryChange = remember(`$onQueryChange`) { ProfileQueryChange(`$onQueryChange`) }
        ProfileHeader(`$searchBarState`, `$searchQueryState`, onQueryChange, `$this$AppBarLayout`.withScrollBehavior(`$this$AppBarLayout`.drawBackground(Alignment.Bottom), ScrollBehavior.Scroll(false)))
        val onQueryAction = remember(`$onQueryChange`) { ProfileQueryAction(0, `$onQueryChange`) }
        val onQueryClear = remember(`$onQueryChange`) { ProfileQueryClear(`$onQueryChange`) }
        DropdownMenu(`$searchFieldState`, progress, onQueryAction, onQueryClear, `$onActionClick`, `$this$AppBarLayout`.drawBackground(Alignment.Top))
    }
}
