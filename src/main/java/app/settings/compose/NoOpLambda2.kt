/*
 * Singleton returning null for any argument; ListItemLambda takes it as fallback.
 */
package app.settings.compose

object NoOpLambda2 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
