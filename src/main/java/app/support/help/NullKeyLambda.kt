/*
 * Shared function object returning null for any item, used as row content type.
 */
package app.support.help

class NullKeyLambda : (Any) -> Nothing? {
    override fun invoke(item: Any): Nothing? {
        return null
    }

    companion object {
        val instance: NullKeyLambda = NullKeyLambda()
    }
}
