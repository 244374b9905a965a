/*
 * Singleton function that ignores its argument and always returns null.
 */
package app.settings.compose

object NoOpLambda1 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
