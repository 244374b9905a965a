package app.ui

// The item count only re-triggers the combination; the result is the first flag.
internal class PredicateLambda : suspend (Boolean, Int) -> Boolean {

    /**
     * The item count is ignored on purpose; it only forces a recomputation.
     */
    override suspend fun invoke(
        lastIndexReached: Boolean,
        itemCount: Int,
    ): Boolean = lastIndexReached
}
