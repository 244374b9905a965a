package app.outlet

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import app.common2.UiState2
import app.outlet3.Audience

/**
 * The outlet screen's state: the selected tab, one load state per audience (null until its first
 * request), the refresh flag and the audience whose category sheet is
 * open. Only the selected tab is saved; pages load again after process death.
 */
class OutletScreenUiStateImpl(initialTab: Audience = Audience.WOMEN) : OutletDataSource {
    val tab = mutableStateOf(initialTab)
    val items = mutableStateListOf<UiState2<ListScreenState>?>().apply {
        repeat(Audience.entries.size) { add(null) }
    }
    val isLoading = mutableStateOf(false)
    val categorySheetPage = mutableStateOf<Audience?>(null)

    override fun isEnabled(): Boolean = isLoading.value

    override fun getTab(): Audience = tab.value

    override fun getItems(audience: Audience): UiState2<ListScreenState> =
        items[audience.ordinal] ?: UiState2.Loading

    companion object {
        val Saver: Saver<OutletScreenUiStateImpl, Int> = Saver(
            save = { it.tab.value.ordinal },
            restore = { OutletScreenUiStateImpl(Audience.entries[it]) },
        )
    }
}
