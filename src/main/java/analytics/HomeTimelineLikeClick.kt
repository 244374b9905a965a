/*
 * Click event for the like action on a home timeline item. createParameters turns the item, its
 * position, the tab name and the optional screen-group values into a parameter list, which the
 * constructor hands to AnalyticsEvent along with fixed screen title and group strings and no
 * extras bundle.
 */
package analytics

import app.listing.Timeline

class HomeTimelineLikeClick(item:Timeline.Item, index:Int, tabName:String, uuid:String, screenGp2:String?, page:String):AnalyticsEvent("click_home_timeline_like", "click", createParameters(item, index, tabName, uuid, screenGp2, page), null, "ホーム", "ホーム") {
    /**
     * Secondary constructor with an empty uuid and page, so no screen_gp1 to screen_gp3 parameters
     * are produced.
     */
    constructor(item:Timeline.Item, index:Int, tabName:String) : this(item, index, tabName, "", null, "")
    companion object {
        private fun createParameters(item:Timeline.Item, index:Int, tabName:String, uuid:String, screenGp2:String?, page:String):MutableList<EventParameter> {
            val params =  mutableListOf<EventParameter>(
            ).apply {
                add(EventParameter.ParameterBuilder.createParameter("timeline_tab_name", tabName))
                add(EventParameter.ParameterBuilder.createParameter("click_position", index.toString()))
                add(EventParameter.ParameterBuilder.createParameter("item_id", item.itemId.toString()))
                add(EventParameter.ParameterBuilder.createParameter("item_name", item.itemName?:""))
                add(EventParameter.ParameterBuilder.createParameter("seller_user_id", item.userId.toString()))
                // Zero stands for no brand and becomes an empty brand_id; any other value, such as
                // 7, becomes "7".
                add(EventParameter.ParameterBuilder.createParameter("brand_id", if(item.brandId!=0)item.brandId.toString() else ""))
                add(EventParameter.ParameterBuilder.createParameter("brand_name", item.brandName?:""))
                add(EventParameter.ParameterBuilder.createParameter("price", item.price.toString()))
            }
            // The three screen_gp entries are appended only when uuid is non-empty, after the
            // eight item parameters; a null screenGp2 is sent as an empty string.
            if(uuid.isNotEmpty()){
                params.add(EventParameter.ParameterBuilder.createParameter("screen_gp1", uuid))
                params.add(EventParameter.ParameterBuilder.createParameter("screen_gp2", screenGp2?:""))
                params.add(EventParameter.ParameterBuilder.createParameter("screen_gp3", page))
            }
            return params
        }
    }
}
