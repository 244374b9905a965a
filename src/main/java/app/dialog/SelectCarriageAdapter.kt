/*
 * Supplies an adapter view with exactly two carriage options, include and exclude, drawn from the
 * list_item_select_carriage layout through data binding. getView takes the binding from a recycled
 * row's view tag, or inflates a new row and stores its binding in the tag. It then fills the row
 * from the CarriageInfo at that position.
 */
package app.dialog

import app.binding.ThreeTextBindingBase2
import app.listing4.CarriageInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import jp.co.ixralia.fril.R

class SelectCarriageAdapter(context: FragmentContextWrapper): ArrayAdapter<CarriageInfo>(
    context,
    0,
    listOf(
        CarriageInfo(context, CarriageInfo.CarriageOption.INCLUDE),
        CarriageInfo(context, CarriageInfo.CarriageOption.EXCLUDE)
    )
) {
    private val inflater = LayoutInflater.from(context)
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val (view, binding) = convertView?.let { v -> v to v.tag as ThreeTextBindingBase2 }
            ?: {
                DataBindingUtil.inflate<ThreeTextBindingBase2>(inflater, R.layout.list_item_select_carriage, parent, false)
                    .let { it.root to it }
                    .apply { first.tag = second }
            }.invoke()
        val item = getItem(position)!!
        with (binding) {
            secondText.text = item.name
            // The first text is hidden, while keeping its space, unless the option's carriage is
            // in DEFAULT_CARRIAGES.
            firstText.visibility = when { CarriageInfo.DEFAULT_CARRIAGES.contains(item.carriage) -> View.VISIBLE; else -> View.INVISIBLE }
            thirdText.text = item.description
        }
        return view
    }

}
