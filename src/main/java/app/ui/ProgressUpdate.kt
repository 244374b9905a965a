package app.ui

internal class ProgressUpdate(
    private val delta: Float,
    private val state: ReorderState,
    private val key: Any
) : suspend (i0.n0_2) -> Unit {
    /**
     * Scrolls by delta and adds only the consumed amount to this key's offset, starting from 0
     * when the key is absent.
     */
    override suspend fun invoke(scope: i0.n0_2) {
        val consumed = scope.a(delta)
        val current = state.offsetsByKey[key] ?: 0f
        state.offsetsByKey[key] = current + consumed
    }
}
