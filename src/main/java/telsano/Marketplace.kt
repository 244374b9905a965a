package telsano

/** Sites whose point-back campaigns an item's payload can come from. */
enum class Marketplace(val code: String) {
    RAKUTEN_ICHIBA("ichiba"),
}
