package app.category

/**
 * A two-argument callback taking a String and any value, ignoring both of them.
 */
internal class NoOpPairConsumer : Function2<String, Any, Unit> {
    override fun invoke(p0: String, p1: Any) {
        // No-op
    }
}
