package app.ui.dialog

import mylist.model.SectionType

class ListOrderRestorer : (IntArray) -> OrderSettingState {
    /**
     * Expects the layout written by ListOrderSaver; an empty array fails at index 0.
     */
    override fun invoke(array: IntArray): OrderSettingState {

        // extract isCustomOrder from index 0
        val settings = OrderSettingState(array[0] == 1)

        // extract SectionType ids from index starting from 1
        val length = array.size
        // A one-element array restores the flag with an empty order.
        for (i in 1 until length) {
            val id = array[i]
            // Ordinals are used as indexes, so reordering or removing SectionType entries breaks
            // previously saved state.
            val type = SectionType.entries[id]
            settings.sortOrder.add(type)
        }

        return settings
    }
}
