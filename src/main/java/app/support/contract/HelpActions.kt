package app.support.contract

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Contract for the help screen actions and state.
 */
interface HelpActions {
    /** Invoked when the action starts. */
    fun start()
    /** Invoked when the action stops. */
    fun stop()
    /** The title of the currently selected article or section. */
    val title: String
    /** The current URL. */
    val url: String
    /** Whether the content has loaded. */
    val isLoaded: Boolean
    /** Sets the title. */
    fun setTitle(title: String)
    /** The currently selected help or inquiry identifier. */
    val selectedId: String
    /** Sets the selected identifier. */
    fun setSelectedId(selected: String)
    /** Reloads the content. */
    fun refresh()
    /** Navigates to the given URL. */
    fun navigate(url: String)
    /** Secondary descriptive text shown below the title or value. */
    val subtitle: String
    /** Closes the current screen or modal and returns to the previous context. */
    fun close()
    /** Shows a user-facing message or confirmation dialog. */
    fun showMessage(message: String)

    /** State shared by all implementations. */
    companion object Defaults {
        /** Shared flag, initially false. */
        val started: AtomicBoolean = AtomicBoolean()
    }
}
