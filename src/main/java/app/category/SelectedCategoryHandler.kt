package app.category

/** A child page's pick, handed to the picker host in the picker's selection mode. */
class SelectedCategoryHandler(
    private val viewModel: CategoryViewModel,
    private val type: SelectCategoryType,
) : (SelectCategoryAction) -> Unit {
    override fun invoke(event: SelectCategoryAction) {
        when (event) {
            is SelectCategoryAction.CategoryClicked -> viewModel.selectCategory(
                category = event.category,
                isMultipleSelection = type.isMultipleSelection,
            )
        }
    }
}
