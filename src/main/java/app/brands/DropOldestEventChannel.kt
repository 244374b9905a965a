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
    private val flow: MutableSharedFlow<T> = backingChannel

    override fun getFlow(): Flow<T> = flow

    /**
     * Events are not held as state, so there is never a current value to read.
     */
    override fun getValue(): T? = null

    override fun setValue(value: T) {
        backingChannel.tryEmit(value)
    }
}
