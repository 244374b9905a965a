package app.itemdetail2

/** What the notice rows report when tapped: the delivery-method row, or the notice's action button. */
sealed interface Action {
    object ShippingMethodClick : Action
    object SnackbarActionClick : Action
}
