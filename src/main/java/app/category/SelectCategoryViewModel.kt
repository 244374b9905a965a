package app.category

/** The single-choice child category page's view model, as its page composables name it. */
typealias SelectCategoryViewModel = CategorySizeViewModel

/** The multiple-choice child category page's state, as its page composables name it. */
typealias SelectMultipleChildCategoriesUiState = SelectMultipleChildCategoriesUiStateImpl
