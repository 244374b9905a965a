/*
 * Maps an ItemStatus to a localized label by finding the ItemConditionOption whose itemCondition
 * equals it and reading that option's string resource from the context.
 */
package app.search.ui

import app.listing4.ItemCondition
import app.listing4.ItemStatus

class EnumLabelResolver(
    private val dependencies: SizeSearchDependencies
) : (ItemStatus) -> String {

    /**
     * Yields an empty string when no option matches the status.
     */
    override fun invoke(status: ItemStatus): String =
        ItemCondition.ItemConditionOption
            .entries
            .firstOrNull { option ->
                option.itemCondition == status
            }
            ?.let { option ->
                dependencies.context.getString(
                    option.getNameResId()
                )
            }
            .orEmpty()
}
