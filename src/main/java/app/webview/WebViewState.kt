/*
 * Holds Compose state for the web screen: a status that stays null until the first load attempt,
 * the page to load, starting at BLANK, and an integer progress starting at 0.
 */
package app.webview

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

public class WebViewState : ProgressHolder {
    @JvmField val status: MutableState<EntrySetView?> = mutableStateOf(null)
    @JvmField val page: MutableState<WebPage?> = mutableStateOf(WebPage.BLANK)
    @JvmField val progress: MutableIntState

    init {
        val state = mutableIntStateOf(0)
        progress = state
    }

    override fun getProgress(): Int {
        return this.progress.intValue
    }
    fun getStatus(): EntrySetView? {
        return status.value
    }

}
