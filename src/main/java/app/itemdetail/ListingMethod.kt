package app.itemdetail

/**
 * How a listing was started; passed in intents and saved state, labelled by toLabel.
 */
enum class ListingMethod {
    Unspecified,
    Barcode,
    Kataban,
    BelongingList,
    BelongingListIchibaWeb,
    BelongingListIchibaApp
}
