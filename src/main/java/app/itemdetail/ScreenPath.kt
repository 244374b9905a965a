package app.itemdetail

/**
 * The screen a listing flow was opened from; passed in intents, labelled by toLabel.
 */
enum class ScreenPath {
    Home,
    Drawer,
    BelongingList,
    BelongingListIchibaWeb,
    BelongingListIchibaApp,
    Other
}
