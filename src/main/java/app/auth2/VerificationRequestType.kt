package app.auth2

/**
 * Why phone verification was asked for; passed between the verification screens as the
 * "request_type" extra. ITEM_POST comes from listing an item, OTHER from everywhere else.
 */
enum class VerificationRequestType {
    ITEM_POST,
    OTHER,
}
