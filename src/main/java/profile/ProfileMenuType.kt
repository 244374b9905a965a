package profile

/**
 * The entries of the profile's action menu: edit one's own profile, block (or unblock) the user,
 * report the shop.
 */
enum class ProfileMenuType {
    EDIT,
    BLOCK,
    REPORT,
}
