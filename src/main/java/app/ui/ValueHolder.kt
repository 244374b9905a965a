package app.ui

/**
 * Mutable holder whose three fields start null until assigned.
 */
internal class ValueHolder {
    var layout: ScrollBehavior? = null
    var index: Int? = null
    var anchor: S0.c_2.c_3? = null
}
