package analytics

class SavedSearchOptionSelectEvent(
    viewType: Int,
    menuItemCount: Int,
    menuItem: String,
) : AnalyticsEvent(
    name = "click_mylisttab_saved_search_option_select",
    label = "click",
    params = buildParameters(viewType, menuItemCount, menuItem),
    dimensions = null,
    screenTitle = null,
    screenId = null,
    autoSetPreviousScreen = 56,
) {
    companion object {
        private fun buildParameters(
            viewType: Int,
            menuItemCount: Int,
            menuItem: String,
        ): List<EventParam> {
            // The integers are sent as strings, so a viewType of 2 goes out as "2" under
            // event_gp1.
            return listOf(
                EventParam.ParameterBuilder.createParameter(
                    "event_gp1",
                    viewType.toString()
                ),
                EventParam.ParameterBuilder.createParameter(
                    "event_gp2",
                    menuItemCount.toString()
                ),
                EventParam.ParameterBuilder.createParameter(
                    "click_label",
                    menuItem
                ),
            )
        }
    }
}
