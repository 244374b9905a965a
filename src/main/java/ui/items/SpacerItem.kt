/*
 * A fixed-width gap entry in an adjustment list, plus a layout helper that turns groups of options
 * into one flat list. The helper pads the list so groups of different lengths line up. Width is
 * spacing in density-independent units, converted to pixels with the display density read at
 * construction. Only spacing is parceled; density is read again from the app resources when an
 * item is restored.
 */
package ui.items

import jp.co.ixralia.fril.R

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.ui.adapter.AssetAdapter
import ly.img.android.pesdk.ui.viewholder.SpaceFillViewHolder
import ly.img.android.pesdk.utils.DataSourceArrayList
import kotlin.math.roundToInt

open class SpacerItem : AdjustmentOption {
    private var spacing: Int = 1
    private val density: Float = ly.img.android.AppEnvironment.getResources().displayMetrics.density

    constructor(spacing: Int) : super() {
        type = -1
        this.spacing = spacing
    }

    constructor() : this(48)

    constructor(parcel: Parcel) : super(parcel) {
        spacing = parcel.readInt()
    }

    override fun getViewHolderClass(): Class<out AssetAdapter.ItemViewHolder<*, *>> = SpaceFillViewHolder::class.java

    override fun getLayoutId(): Int = R.layout.imgly_list_item_spacer

    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int {
        var result = spacing
        result = 31 * result + density.hashCode()
        return result
    }

    /**
     * For example, spacing 48 at density 2.75 gives 132 px. The no-argument constructor uses 48.
     */
    open fun getSize() = (spacing * density).roundToInt()

    /**
     * Final, so SpaceFillItem cannot add its scaling fields to the parcel.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(spacing)
    }

    override fun isEditable(): Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpacerItem> = object : Parcelable.Creator<SpacerItem> {
            override fun createFromParcel(source: Parcel): SpacerItem = SpacerItem(source)
            override fun newArray(size: Int): Array<SpacerItem?> = arrayOfNulls(size)
        }
    }

    object SpacerLayout {
        @JvmStatic
        fun layoutGroups(list: DataSourceArrayList<AdjustmentOption>, groups: List<List<AdjustmentOption?>>) {
            // w is the size of the longest group, or 0 when there are no groups.
            val w = groups.map { it.size }.fold(0) { acc: Int, i: Int ->
                acc.coerceAtLeast(i)
            }
            // Index of the middle group. It is a whole number only for an odd count, so only then
            // is one group centred: 3 groups give 1.0, while 2 groups give 0.5.
            val center = (groups.size.dec()) / 2f
            list.clear()
            groups.forEachIndexed { index, childList ->
                val widthDiff = w - childList.size

                // Adds 48 units of padding per missing slot, the same width as a default spacer.
                var gap = widthDiff * 48

                // The centred group splits its gap, half before and half after. Groups past the
                // centre get their gap before their items. For example, sizes 2, 4 and 3 give w=4
                // and center=1: group 0 gets 96 after its items, group 1 gets none, and group 2
                // gets 48 before its items.
                if (gap >= 1 && index.toFloat() == center) {
                    gap /= 2
                    list.add(SpacerItem(gap))
                } else if (index > center && gap >= 1) {
                    list.add(SpacerItem(gap))
                }


                childList.forEach {
                    if (it == null) {
                        // A null entry keeps its slot as a default 48-unit spacer.
                        list.add(SpacerItem())
                    } else {
                        list.add(it)
                    }
                }


                // Groups before the centre put their gap after their items. Combined with the
                // before-gaps above, shorter groups are padded on the side that faces the centre.
                if (gap >= 1 && index.toFloat() == center) {
                    list.add(SpacerItem(gap))
                } else if (index < center && gap >= 1) {
                    list.add(SpacerItem(gap))
                }


                // A fill spacer goes between each pair of neighbours, so n groups get n-1 of them.
                if (index < groups.size.dec()) {
                    list.add(SpaceFillItem())
                }
            }
        }
    }
}
