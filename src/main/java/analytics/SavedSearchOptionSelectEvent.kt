/*
 * Builds the fixed "click_mylisttab_saved_search_option_select" click event from three values,
 * each sent as a string parameter.
 */
package analytics

class SavedSearchOptionSelectEvent(
    viewType: Int,
    menuItemCount: Int,
    menuItem: String,
) : AnalyticsEvent(
    "click_mylisttab_saved_search_option_select",
    "click",
    buildParameters(viewType, menuItemCount, menuItem),
    null,
    null,
    null,
    56,
) {
    companion object {
        private fun buildParameters(
            viewType: Int,
            menuItemCount: Int,
            menuItem: String,
        ): List<EventParameter> {
            // Ints become decimal text: viewType 2 and menuItemCount 5 give event_gp1 "2" and
            // event_gp2 "5". click_label carries menuItem unchanged, and the order is fixed.
            return listOf(
                EventParameter.ParameterBuilder.createParameter(
                    "event_gp1",
                    viewType.toString()
                ),
                EventParameter.ParameterBuilder.createParameter(
                    "event_gp2",
                    menuItemCount.toString()
                ),
                EventParameter.ParameterBuilder.createParameter(
                    "click_label",
                    menuItem
                ),
            )
        }
    }
}
