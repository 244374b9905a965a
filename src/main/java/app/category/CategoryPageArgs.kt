package app.category

import androidx.core.os.bundleOf

/** The root page's arguments: the picker type and the title that categories are suggested for. */
class CategoryRootPageArgs(private val type: SelectCategoryType, private val suggestionQuery: String) : () -> Any? {
    override fun invoke(): Any = bundleOf("type" to type, "suggestion_query" to suggestionQuery)
}

/** Page [page]'s arguments: the entered categories up to it and the categories already picked. */
class CategoryPageArgs(
    private val type: SelectCategoryType,
    private val viewModel: CategoryViewModel,
    private val page: Int,
    private val selectedCategoryIds: List<Int>,
) : () -> Any? {
    override fun invoke(): Any = bundleOf(
        "type" to type,
        "parent_category_ids" to ArrayList(viewModel.getParentCategoryIds2().take(page)),
        "selected_category_ids" to ArrayList(selectedCategoryIds),
    )
}
