package jp.co.ixralia.fril.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.MergedItemBinding
import app.itemdetail.PriceSuggestion
import app.price.PriceFormatter
import androidx.databinding.DataBindingUtil
import jp.co.ixralia.fril.R

/**
 * Price guide under the price field: an icon and the suggested price (item_price_suggestion).
 */
class PriceSuggestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: MergedItemBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_price_suggestion, this, true)

    /**
     * Shows the suggested price; a suggestion without a price hides the view.
     */
    fun setSuggestion(suggestion: PriceSuggestion) {
        val price = suggestion.price
        if (price == null) {
            visibility = GONE
            return
        }
        binding.textView.text = "¥" + PriceFormatter.format(price)
        visibility = VISIBLE
    }
}
