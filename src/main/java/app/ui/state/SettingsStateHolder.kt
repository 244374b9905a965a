/*
 * Holds the observable settings-screen state as separate Compose mutable states, each starting
 * from its type's default values. Writing a new value to any one of them recomposes readers of
 * that state only.
 */
package app.ui.state

import androidx.compose.runtime.mutableStateOf

class SettingsStateHolder {
    val pointSummary = mutableStateOf(TelsaNoSummaryUiState())
    val rakutenTelsaNo = mutableStateOf<RakutenBackState>(RakutenBackState.RakutenPointUiStateBackCompleted())
    val torreLioBack = mutableStateOf<RakutenBackState>(RakutenBackState.TorreLioUiStateBackCompleted())
    val kaimawariEntry = mutableStateOf<KaimawariRakumaEntryState>(KaimawariRakumaEntryState.KaimawariEntryUiState())
    val rakumaEntry = mutableStateOf<KaimawariRakumaEntryState>(KaimawariRakumaEntryState.RakumaEntryUiState())
    val isRefreshing = mutableStateOf(false)
    val isDismissed = mutableStateOf(false)

    /**
     * The cast assumes kaimawariEntry holds a KaimawariEntryUiState; storing a RakumaEntryUiState
     * there makes this getter throw ClassCastException.
     */
    val kaimawariEntryState: KaimawariRakumaEntryState.KaimawariEntryUiState
        get() = kaimawariEntry.value as KaimawariRakumaEntryState.KaimawariEntryUiState
}
