/*
 * Sends an analytics event of type appear for the exhibit detail info. Before tracking, it
 * resolves the category level names and the brand name. Lookups that fail or return null are sent
 * as empty strings and do not stop the event.
 */
package app.listing2

import analytics.AnalyticsEvent
import analytics.EventParameter

class ExhibitDetailInfoSender(
    private val listing: ListingViewModel,
    private val categoryId: Int,
    private val categoryBrand: Int,
) {
    suspend fun send() {
        // A failed fetch gives null, so all three category names below become empty. Otherwise
        // positions 0, 1 and 2 of the result supply the first, second and third names.
        val category = listing.categoryDataSource.fetchCategoryById(categoryId).getOrNull()
        // A categoryBrand of 0 skips the lookup and gives an empty name. The trailing elvis also
        // turns a failed or nameless lookup into an empty string.
        val brandName = if (categoryBrand != 0) {
            // The name is looked up by the brand id held in the form state, not by categoryBrand.
            listing.brandRepository.getById(listing.uiState().form.brand.id)
                .getOrNull()?.getName()
        } else {
            ""
        } ?: ""
        listing.analytics.trackEvent(
            AnalyticsEvent(
                key = "appear_exhibit_detail_info",
                eventType = "appear",
                eventParameters = listOf(
                    EventParameter.ParameterBuilder.createParameter(
                        "seller_user_id", listing.userRegistry.userId?.toString().orEmpty()
                    ),
                    EventParameter.ParameterBuilder.createParameter(
                        "category_id",
                        categoryId.toString()
                    ),
                    EventParameter.ParameterBuilder.createParameter(
                        "first_category", category?.get(0)?.name ?: ""
                    ),
                    EventParameter.ParameterBuilder.createParameter(
                        "second_category", category?.get(1)?.name ?: ""
                    ),
                    EventParameter.ParameterBuilder.createParameter(
                        "third_category", category?.get(2)?.name ?: ""
                    ),
                    EventParameter.ParameterBuilder.createParameter(
                        "brand_id",
                        if (categoryBrand != 0) {
                            // brand_id carries categoryBrand only when it is nonzero. Otherwise it
                            // is an empty string.
                            categoryBrand.toString()
                        } else {
                            ""
                        }
                    ),
                    EventParameter.ParameterBuilder.createParameter(
                        "brand_name", brandName
                    )
                )
            )
        )
    }
}
