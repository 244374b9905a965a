package app.common2

import app.component.BaseApplication

class ContextInstanceHolder(context: BaseApplication) {
    val context : BaseApplication = context
    /**
     * Captured once at construction.
     */
    val instance : V6.d_2 = V6.d_2.d
}
