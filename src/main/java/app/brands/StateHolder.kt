package app.brands

import app.paging.MutableValueSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the latest value; collectors get it immediately, and setting an equal value emits nothing.
 */
class StateHolder<T>(initialValue: T) : MutableValueSource<T> {
    private val _state: MutableStateFlow<T> = MutableStateFlow(initialValue)
    private val state: MutableStateFlow<T> = _state

    override val flow: Flow<T> get() = state

    override var value: T
        get() = _state.value
        set(value) {
            _state.value = value
        }
}
