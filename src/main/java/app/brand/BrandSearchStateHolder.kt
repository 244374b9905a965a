/*
 * Keeps the brand search screen's state in Compose snapshot state, so reads in composition or in
 * derivedStateOf update when the load state, the query, the list or the selection change. Setters
 * are internal to the module. The selection is a map from brand id to brand, and
 * hasRoomForMoreItems checks it against BRANDS_SELECTION_LIMIT.
 */
package app.brand

import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.brand.BrandSearchUiState.LoadState2
import jp.co.ixralia.fril.model.item.Brands

/** Holds the UI state of the brand search screen. */
@Stable
class BrandSearchStateHolder(
    initialSelectedBrandIds: Collection<Int> = emptySet(),
    initialSearchQuery: String = "",
) {

  var loadState by mutableStateOf(LoadState2.Loading)
    internal set

  var searchQuery by mutableStateOf(initialSearchQuery)
    internal set

  var brandList by mutableStateOf<List<BrandSelectionGroup>>(listOf())
    internal set

  // Selected ids start without brand details.
  internal val selectedBrands: SnapshotStateMap<Int, Brands.Brand> =
      initialSelectedBrandIds.associateWithTo(mutableStateMapOf()) { Brands.Brand.NO_BRAND }

  /**
   * With the limit of 20, 19 selected brands give true and 20 give false; the map itself does not
   * block further additions.
   */
  internal val hasRoomForMoreItems: Boolean
    by derivedStateOf { selectedBrands.size < BRANDS_SELECTION_LIMIT }

  internal val hasSelectedItems: Boolean by derivedStateOf { selectedBrands.isNotEmpty() }

  internal var isSearching by mutableStateOf(false)

  companion object {
    /** The most brands one search condition takes. */
    const val BRANDS_SELECTION_LIMIT = 20

    // Only the selected ids and the query are saved. A restored holder maps every id back to
    // NO_BRAND, resets loadState to Loading and starts with an empty brandList.
    val SAVER: Saver<BrandSearchStateHolder, Pair<List<Int>, String>> =
        Saver(
            restore = { (selectedBrandIds, searchQuery) ->
              BrandSearchStateHolder(selectedBrandIds, searchQuery)
            },
            save = { state -> state.selectedBrands.keys.toList() to state.searchQuery },
        )
  }
}
