package album.picker

import c0.t_2

/**
 * Transition builder for the image viewer route, using direction 1.
 */
class ImageViewerRouteBuilder2 : Function1<t_2, Any?> {
    override fun invoke(scope: t_2): Any? {
        return t_2.b(scope, 1)
    }
}
