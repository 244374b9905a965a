/*
 * Returns null for any argument and is shared through a single companion instance.
 */
package app.draft

class NullResultLambda: Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        null

    companion object {
        val instance = NullResultLambda()
    }
}
