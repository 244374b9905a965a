/*
 * Builds a fixed-name click event from a tab name, a banner id and a category id, which becomes
 * empty when null; the click position is always "1".
 */
package analytics

class HomeBannerCategoryClickEvent(
    timelineTabName: String,
    bannerId: String,
    categoryId: String?
) : AnalyticsEvent(
    name = "click_home_banner_category",
    label = "click",
    parameters = listOf(
        "timeline_tab_name".setTo(timelineTabName),
        "click_label".setTo(bannerId),
        EventParameter.StringParameter("click_position", "1"),
        EventParameter.StringParameter("click_url", categoryId.orEmpty())
    )
)
