/*
 * A spacer whose width is a fraction of the room the other items leave: baseSize scaled by
 * multiplier over divisor. SpacerLayout inserts one between neighbouring groups. Only the
 * inherited spacing is parceled, so a restored item has multiplier and divisor of 1 and baseSize
 * of 0 until the layout pass sets it.
 */
package ui.items

import jp.co.ixralia.fril.R

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.ui.adapter.AssetAdapter
import ly.img.android.pesdk.ui.viewholder.SpaceFillViewHolder

class SpaceFillItem : SpacerItem {

    @JvmField
    var divisor: Int = 1
    @JvmField
    var multiplier: Int = 1
    /** Set by the adapter's layout pass to the room the other items leave. */
    @JvmField
    var baseSize: Int = 0

    /**
     * Passes spacing -1 to SpacerItem; the getSize override means that value does not set the
     * width.
     */
    constructor() : super(-1)

    constructor(parcel: Parcel) : super(parcel)

    override fun getViewHolderClass(): Class<out AssetAdapter.ItemViewHolder<*, *>> = SpaceFillViewHolder::class.java

    override fun getLayoutId(): Int = R.layout.imgly_list_item_spacer

    /**
     * Uses integer math and multiplies before dividing. For example, baseSize 100, multiplier 2
     * and divisor 3 give 200/3 = 66. A divisor of 0 throws ArithmeticException.
     */
    override fun getSize(): Int = baseSize * multiplier / divisor

    /**
     * Uses identity equality, so two fill items with equal fields still compare unequal.
     */
    override fun equals(other: Any?): Boolean = this === other

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + multiplier
        result = 31 * result + divisor
        result = 31 * result + baseSize
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpaceFillItem> = object : Parcelable.Creator<SpaceFillItem> {
            override fun createFromParcel(source: Parcel): SpaceFillItem {
                val item = SpaceFillItem(source)
                item.multiplier = 1
                item.divisor = 1
                return item
            }

            override fun newArray(size: Int): Array<SpaceFillItem?> = arrayOfNulls(size)
        }
    }
}
