/*
 * Function that ignores its argument and returns null, shared through INSTANCE.
 */
package app.feature

class NullResultLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null

    companion object {
        val INSTANCE: NullResultLambda = NullResultLambda()
    }
}
