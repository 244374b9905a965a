package app.additem

/**
 * [Function0] reference to the [AddItemCompleteUiState.progress] getter.
 */
private class ReceiverFieldReference(
    private val receiver: AddItemCompleteUiState,
) : Function0<Int> {
    /**
     * Reads progress at each call, so callers see the current value, not a snapshot.
     */
    override fun invoke(): Int = receiver.progress
}
