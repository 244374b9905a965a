package app.brands

import app.paging.MutableValueSource
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class DropOldestEventChannel<T> : MutableValueSource<T> {
    /**
     * No replay and a one-slot buffer dropping the oldest, so tryEmit never fails and late
     * collectors miss earlier events.
     */
    private val backingChannel: MutableSharedFlow<T> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    override val flow: Flow<T> = backingChannel

    /**
     * Events are not held as state, so there is never a current value to read.
     */
    @Suppress("UNCHECKED_CAST")
    override var value: T
        get() = null as T
        set(value) {
            backingChannel.tryEmit(value)
        }
}
