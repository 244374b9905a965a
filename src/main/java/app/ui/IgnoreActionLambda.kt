package app.ui

private class IgnoreActionLambda : Function1<A1.H_2, Unit> {
    /**
     * Serves as a no-op callback.
     */
    override fun invoke(it: A1.H_2) {
        // Deliberately ignores the value.
    }
}
