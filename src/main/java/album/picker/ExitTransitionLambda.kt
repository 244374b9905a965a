package album.picker

/**
 * Passes 1 as the second argument to c on the given scope and returns its result unchanged.
 */
class ExitTransitionLambda : Function1<c0.t_2, Any?> {
    override fun invoke(scope: c0.t_2): Any? {
        return c0.t_2.c(scope, 1)
    }
}
