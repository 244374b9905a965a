package profile

/**
 * The profile pager's pages, in page order: the shop's items first, then the user's info.
 */
enum class ProfileTab {
    SHOP,
    USER,
}
