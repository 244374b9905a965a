package album.picker

/**
 * Passes 1 as the second argument to b on the given scope and returns its result unchanged.
 */
class EnterTransitionLambda : Function1<c0.t_2, Any?> {
    override fun invoke(scope: c0.t_2): Any? {
        return c0.t_2.b(scope, 1)
    }
}
