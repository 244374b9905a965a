package app.feed

import androidx.compose.runtime.mutableStateOf

/** A list's loading flags, read by its screen. */
interface RefreshStateController {
    val isLoading: Boolean
    val isRefreshing: Boolean

    /** A refresh that started with nothing shown (INITIAL) is running. */
    val isInitialLoading: Boolean

    /** Replaces the flags with the given one (NONE: no flag). */
    fun setState(state: RefreshState)

    /** Adds the given flags to those already set. */
    fun addStates(vararg states: RefreshState)
}

class RefreshStateControllerImpl : RefreshStateController {
    private val states = mutableStateOf(emptySet<RefreshState>())

    override val isLoading: Boolean
        get() = RefreshState.LOADING in states.value

    override val isRefreshing: Boolean
        get() = RefreshState.PULL_TO_REFRESH in states.value

    override val isInitialLoading: Boolean
        get() = RefreshState.INITIAL in states.value

    override fun setState(state: RefreshState) {
        states.value = if (state == RefreshState.NONE) emptySet() else setOf(state)
    }

    override fun addStates(vararg states: RefreshState) {
        this.states.value = this.states.value + states - RefreshState.NONE
    }
}
