package album.picker

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

/**
 * Transition builder for the image viewer route, sliding in towards the right (direction 1).
 */
class ImageViewerRouteBuilder2 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return scope.slideIntoContainer(SlideDirection.Right)
    }
}
