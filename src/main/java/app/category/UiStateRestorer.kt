/*
 * Reads UiStateSaver's two-element list: the ids first, then the flag. The type comes from the
 * constructor.
 */
package app.category

class UiStateRestorer(private val type: SelectCategoryType) : (List<Any?>) -> SelectMultipleChildCategoriesUiStateImpl {
    override fun invoke(list: List<Any?>): SelectMultipleChildCategoriesUiStateImpl {
        return SelectMultipleChildCategoriesUiStateImpl(
            type = type,
            list[0] as List<Int>,
            list[1] as Boolean,
        )
    }
}
