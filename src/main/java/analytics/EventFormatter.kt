/*
 * Declares the conversions from item attributes to the strings sent as event parameters. Most
 * inputs are nullable, so every implementation must also return a string for null. The suspend
 * members may pause on the lookups they need.
 */
package analytics

import app.exhibit.FormatCallback
import app.itemdetail.CategoryFeature
import app.itemdetail.SellingFee
import app.listing4.Carriage
import app.listing4.DeliveryDate
import app.listing4.ItemColor
import app.listing4.ItemStatus
import app.listing4.Prefecture

/**
 * Turns an item's attributes into event parameter strings; the suspend methods look names up
 * first (fetchSellingFee gives the selling fee).
 */
interface EventFormatter {
    fun purchaseRequestName(required: Boolean?): String

    fun shippingCostPayerName(carriage: Carriage?): String

    fun shippingFromName(prefecture: Prefecture?): String

    fun colorNames(colors: List<ItemColor>?): String

    fun itemConditionNames(conditions: List<ItemStatus>?): String

    fun itemConditionName(condition: ItemStatus?): String

    fun shippingDateEstimateName(deliveryDate: DeliveryDate?): String

    /**
     * Unlike the other members, this one takes a non-null feature list and leaves naming to the
     * passed FormatCallback.
     */
    fun categoryFeaturesJson(features: List<CategoryFeature.FeatureValue>, featureName: FormatCallback): String

    suspend fun rootCategoryName(categoryId: Int?): String

    suspend fun categoryName(categoryId: Int?): String

    /**
     * The only member returning a SellingFee rather than a String.
     */
    suspend fun fetchSellingFee(sellingPrice: Int, itemId: Long): SellingFee

    suspend fun brandNames(brandIds: List<Int>?): String

    suspend fun categoryNames(categoryIds: List<Int>?): String

    suspend fun sizeNames(sizeGroupId: Int?, sizeIds: List<Int>?): String
}
