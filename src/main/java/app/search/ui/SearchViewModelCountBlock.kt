package app.search.ui

import app.listing4.ItemColor
import util.StringResources
import jp.co.ixralia.fril.ui.search.SearchViewModel

/** Maps an ItemColor to its display string via the given owner's resource resolver. */
class SearchViewModelCountBlock(private val viewModel: SearchViewModel) : (ItemColor) -> String {
    /**
     * The label depends only on the color's resource id; the view model is only used to resolve
     * it.
     */
    override fun invoke(color: ItemColor): String = StringResources.getString(viewModel, color.getNameResId())
}
