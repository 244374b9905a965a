/*
 * Binds each ItemColor to the resources needed to show it: a name string, a fill color and a
 * border color. Entries follow ItemColor one for one, in the same order, and each name resource is
 * the same one ItemColor itself carries, so a renamed string must change in both places. Callers
 * reach the resources through the getters, and getItemColor leads back to the color value itself.
 */
package app.listing4

import jp.co.ixralia.fril.R
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * All four fields are private and fixed per constant; the parameter annotations mark which
 * resource type each Int must be.
 */
enum class ItemColorOption(private val itemColor: ItemColor,
                           @param:StringRes private val nameResId: Int,
                           @param:ColorRes private val colorResId: Int,
                           @param:ColorRes private val borderColorResId: Int) {

    WHITE(ItemColor.WHITE,
            R.string.color_white,
            R.color.color_white_fill,
            R.color.color_white_border),
    BLACK(ItemColor.BLACK,
            R.string.color_black,
            R.color.color_black_fill,
            R.color.color_black_border),
    GREY(ItemColor.GREY,
            R.string.color_grey,
            R.color.color_grey_fill,
            R.color.color_grey_border),
    PURPLE(ItemColor.PURPLE,
            R.string.color_purple,
            R.color.color_purple_fill,
            R.color.color_purple_border),
    BROWN(ItemColor.BROWN,
            R.string.color_brown,
            R.color.color_brown_fill,
            R.color.color_brown_border),
    BEIGE(ItemColor.BEIGE,
            R.string.color_beige,
            R.color.color_beige_fill,
            R.color.color_beige_border),
    RED(ItemColor.RED,
            R.string.color_red,
            R.color.color_red_fill,
            R.color.color_red_border),
    PINK(ItemColor.PINK,
            R.string.color_pink,
            R.color.color_pink_fill,
            R.color.color_pink_border),
    ORANGE(ItemColor.ORANGE,
            R.string.color_orange,
            R.color.color_orange_fill,
            R.color.color_orange_border),
    YELLOW(ItemColor.YELLOW,
            R.string.color_yellow,
            R.color.color_yellow_fill,
            R.color.color_yellow_border),
    GREEN(ItemColor.GREEN,
            R.string.color_green,
            R.color.color_green_fill,
            R.color.color_green_border),
    BLUE(ItemColor.BLUE,
            R.string.color_blue,
            R.color.color_blue_fill,
            R.color.color_blue_border);

    @StringRes
    fun getNameResId(): Int {
        return nameResId
    }

    /**
     * Returns a color resource id, not a resolved color; it must be resolved through resources
     * before use as a color value.
     */
    @ColorRes
    fun getColorResId(): Int {
        return colorResId
    }

    fun getItemColor(): ItemColor {
        return itemColor
    }

    @ColorRes
    fun getBorderColorResId(): Int {
        return borderColorResId
    }

}
