package app.outlet

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.Saver
import app.common2.UiState2
import app.outlet3.Audience

/**
 * The outlet screen's state: the selected tab, one load state per audience (null until its first
 * request), the refresh flag and the audience whose category sheet is open. The selected tab and
 * the sheet are saved; pages load again after process death.
 */
class OutletScreenUiStateImpl(
    selectedPage: Audience = Audience.WOMEN,
    categorySheetPage: Audience? = null,
) : OutletDataSource {
    val tab = mutableStateOf(selectedPage)
    val selectedPage: Audience
        get() = tab.value
    val items = mutableStateListOf<UiState2<ListScreenState>?>().apply {
        repeat(Audience.entries.size) { add(null) }
    }
    val isLoading = mutableStateOf(false)
    val categorySheetPage = mutableStateOf(categorySheetPage)
    val selectionDialog = mutableStateOf<Pair<String, List<GridItem.SubCategory>>?>(null)
    /** The audience whose pickup brands are listed in the brand dialog ("see all"); null when closed. */
    var pickupBrandList: Audience? by mutableStateOf(null)

    override fun isEnabled(): Boolean = isLoading.value

    override fun getTab(): Audience = tab.value

    override fun getItems(audience: Audience): UiState2<ListScreenState> =
        items[audience.ordinal] ?: UiState2.Loading

    companion object {
        val Saver = Saver(PageStateListSaver(), PageStateListRestorer())
    }
}
