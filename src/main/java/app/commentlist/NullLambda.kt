package app.commentlist

// Ignores its argument and always yields null.
class NullLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }

    companion object {
        /**
         * Shared single instance, since the function keeps no state.
         */
        val instance = NullLambda()
    }
}
