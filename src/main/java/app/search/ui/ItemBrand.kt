/*
 * Brand value with id, name and kanaName; equality compares all three.
 */
package app.search.ui

data class ItemBrand(val id: Int, val name: String, val kanaName: String)
