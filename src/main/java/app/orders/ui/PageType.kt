package app.orders.ui

/**
 * The two tabs of the purchased item list; num is the tab's index, which also indexes the view
 * model's per-tab lists, states and pagers.
 */
enum class PageType(val num: Int) {
    PURCHASING(0),
    PURCHASED(1),
}
