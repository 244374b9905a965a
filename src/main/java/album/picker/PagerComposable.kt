package album.picker

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

@Composable
internal fun AnimatedContentScope.PagerComposable(
    viewModel: ImagePickerViewModel, onBack: () -> Unit, entry: NavBackStackEntry
) = with(entry) {
    // A missing argument bundle opens the pager at the first item.
    val initialIndex = arguments?.getInt("initialIndex") ?: 0
    // Remembered once, so later recompositions keep the user's current thumbnail instead of
    // re-reading initialIndex.
    val selectedThumbnailState = remember { mutableStateOf(viewModel.getItemAt(initialIndex)) }
    // Without a selected album the pager shows an empty list; otherwise items update whenever
    // albums, selection or the indexer emit.
    val items by (viewModel.selectedAlbum?.let {
        combine(viewModel.albumsState, viewModel.selectedItems) { albums, selected ->
            SelectionIndexer(it)(albums, selected)
        }
    } ?: flowOf(emptyList())).collectAsState(initial = emptyList())
    val selectedThumbnailUiState = selectedThumbnailState.value
    // Keyed on viewModel so the page-change handler is rebuilt only when the view model changes;
    // it shows the new page's thumbnail state in the bar.
    val onPageChanged = remember(viewModel) {
        { page: Int -> selectedThumbnailState.value = viewModel.getItemAt(page) }
    }
    // Lambda is remembered per viewModel to keep a stable callback and avoid needless
    // recomposition of PagerContent; a refused selection (at the limit) leaves the bar as it was.
    val onCheckedChange = remember(viewModel) {
        { index: Int, checked: Boolean ->
            viewModel.toggleSelection(index, checked)?.let { selectedThumbnailState.value = it }
            Unit
        }
    }
    PagerContent(
        initialIndex = initialIndex,
        items = items,
        state = selectedThumbnailUiState,
        onBack = onBack,
        onPageChanged = onPageChanged,
        onSelectionChanged = onCheckedChange
    )
}
