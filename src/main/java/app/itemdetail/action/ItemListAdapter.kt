package app.itemdetail.action

import android.content.Context
import android.widget.ArrayAdapter
import app.listing4.CodedLabel

/**
 * Spinner adapter of the item report screen: one row per report reason, shown by its name
 * (CodedLabel's text), the placeholder prompt first.
 */
class ItemListAdapter(context: Context, reasons: List<CodedLabel>) :
    ArrayAdapter<CodedLabel>(context, android.R.layout.simple_spinner_item, reasons) {
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
