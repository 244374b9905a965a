/*
 * Builds a click event whose event name is the given label and whose AnalyticsEvent label is fixed
 * to "click". buildParameters turns the barcode, seller and category fields into string
 * parameters, and adds the result for only one label.
 */
package analytics

class ResultClickEvent(
    label: String,
    barcode: String,
    sellerUserId: Int?,
    categoryId: Int,
    firstCategoryName: String,
    secondCategoryName: String,
    thirdCategoryName: String,
    result: ResultType,
) : AnalyticsEvent(
    label,
    "click",
    buildParameters(label, barcode, sellerUserId, categoryId, firstCategoryName, secondCategoryName, thirdCategoryName, result),
    null,
    null,
    null,
    56,
) {
    companion object {
        /**
         * Sits in the companion because the superclass constructor call needs the list before the
         * instance exists.
         */
        private fun buildParameters(
            label: String,
            barcode: String,
            sellerUserId: Int?,
            categoryId: Int,
            firstCategoryName: String,
            secondCategoryName: String,
            thirdCategoryName: String,
            result: ResultType,
        ): List<EventParameter> {
            return buildList {
                // Only the label of ExhibitBarcodeEvent.RESULT gets event_gp1, so that label
                // yields seven parameters and any other label yields six.
                if (label == ExhibitBarcodeEvent.RESULT.label) {
                    EventParameter.ParameterBuilder.addParameter("event_gp1", this, result.result)
                }
                EventParameter.ParameterBuilder.addParameter(
                    "event_gp2",
                    this,
                    barcode
                )
                // A null sellerUserId becomes the text "null" through Kotlin's nullable toString.
                EventParameter.ParameterBuilder.addParameter(
                    "seller_user_id",
                    this,
                    sellerUserId.toString()
                )
                // Ids that are not positive are sent as an empty string: 0 gives "", while 125
                // gives "125".
                EventParameter.ParameterBuilder.addParameter(
                    "category_id",
                    this,
                    if (categoryId > 0) categoryId.toString() else ""
                )
                EventParameter.ParameterBuilder.addParameter(
                    "first_category",
                    this,
                    firstCategoryName
                )
                EventParameter.ParameterBuilder.addParameter(
                    "second_category",
                    this,
                    secondCategoryName
                )
                EventParameter.ParameterBuilder.addParameter(
                    "third_category",
                    this,
                    thirdCategoryName
                )
            }
        }
    }
}
