/*
 * Holds the Compose-observable state of a web view screen. Only the URL and title are saved and
 * restored, through UiStateSaver and UiStateRestorer. After a restore, the refresh button flag and
 * the action URL come from the route arguments again, and progress and refreshOnResume start over
 * at their defaults.
 */
package webview.screen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow

/**
 * WebViewScreenのUIステート
 */
class WebViewScreenUiStateImpl(
    actionButtonUrl: String = "",
    initialWebPageUrl: String = "",
    initialTitle: String = "",
    initialRefreshButtonShown: Boolean = false,
) {
    /**
     * Plain read-only value, set once from the constructor; unlike the other fields it is not
     * observable state.
     */
    val actionButtonUrl: String = actionButtonUrl

    /**
     * 表示しているWebsiteのURL
     */
    val webPageUrl: MutableState<String> = mutableStateOf(initialWebPageUrl)

    /**
     * 表示しているWebsiteのタイトル
     */
    val title: MutableState<String> = mutableStateOf(initialTitle)

    /**
     * 表示しているWebsiteの読み込み進捗
     */
    val progress: MutableIntState = mutableIntStateOf(0)

    /**
     * WebViewのreloadボタンの表示状態を保持する
     */
    val refreshButtonShown = mutableStateOf(initialRefreshButtonShown)

    /**
     * WebViewの画面復帰時のreloadスイッチを保持する
     */
    val refreshOnResume = mutableStateOf(false)

    /**
     * The flow built here is never collected, so this block changes no state; refreshButtonShown
     * starts from initialRefreshButtonShown.
     */
    init {
        snapshotFlow { initialRefreshButtonShown && refreshButtonShown.value }
    }
}
