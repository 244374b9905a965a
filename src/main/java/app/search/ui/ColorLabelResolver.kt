/*
 * Maps an item color to the display name of the first ItemColorOption whose color equals it,
 * reading the name through the owner's context.
 */
package app.search.ui

import app.listing4.ItemColor
import app.listing4.ItemColorOption

class ColorLabelResolver(val owner: SizeSearchDependencies) : Function1<ItemColor, String> {

    override fun invoke(color: ItemColor): String {
        val context = owner.context;
        var label: String? = null
        for (option in ItemColorOption.entries) {
            if (option.getItemColor() != color) {
                continue
            }
            label = context.getString(option.getNameResId())
            context.getColor(option.getColorResId())
            context.getColor(option.getBorderColorResId())
            val density = context.resources.displayMetrics.density
            break
        }
        // A color that no option matches leaves label null, so this throws IllegalStateException.
        return label ?: throw IllegalStateException("Required value was null.");
    }
}
