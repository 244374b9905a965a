package jp.co.ixralia.fril.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import jp.co.ixralia.fril.R

/**
 * The item detail's bottom order bar: like and comment buttons with their counts, and the order
 * button (with the stock select button while the item has stock items) in the state that the
 * activity sets.
 */
class ItemDetailOrderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    enum class ButtonState { ORDER, SELECT_STOCK_ITEM, SOLD_OUT, GONE }

    /** Runs on a tap on the order button. */
    @JvmField
    var primaryAction: () -> Any? = {}

    /** Runs on a tap on the stock select button. */
    @JvmField
    var secondaryAction: () -> Any? = {}

    private var shownState by mutableStateOf(ButtonState.ORDER)
    private var buttonText by mutableStateOf("")
    private var shownLiked by mutableStateOf(false)
    private var shownLikeCount by mutableIntStateOf(0)
    private var shownCommentCount by mutableIntStateOf(0)
    private var commentVisible by mutableStateOf(true)
    private var likeClick: OnClickListener? = null
    private var commentClick: OnClickListener? = null

    init {
        addView(ComposeView(context).apply { setContent { Bar() } })
    }

    @androidx.compose.runtime.Composable
    private fun Bar() {
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(onClick = { likeClick?.onClick(this@ItemDetailOrderView) }) {
                Text((if (shownLiked) "\u2665 " else "\u2661 ") + shownLikeCount)
            }
            if (commentVisible) {
                TextButton(onClick = { commentClick?.onClick(this@ItemDetailOrderView) }) {
                    Text("\u2709 $shownCommentCount")
                }
            }
            if (shownState == ButtonState.SELECT_STOCK_ITEM) {
                OutlinedButton(onClick = { secondaryAction() }) {
                    Text(context.getString(R.string.item_detail_select_stock_item))
                }
            }
            when (shownState) {
                // While a stock keeping unit is to be chosen, the stock select button stands in for the order button.
                ButtonState.GONE, ButtonState.SELECT_STOCK_ITEM -> Unit
                ButtonState.SOLD_OUT -> Button(onClick = {}, enabled = false) {
                    Text(context.getString(R.string.sell_status_sold_out))
                }
                else -> Button(onClick = { primaryAction() }) { Text(buttonText) }
            }
        }
    }

    fun setButtonState(state: ButtonState) {
        shownState = state
    }

    fun setOrderButtonText(@StringRes resId: Int) {
        buttonText = context.getString(resId)
    }

    fun setOrderButtonClickListener(action: () -> Any?) {
        primaryAction = action
    }

    fun setSelectStockItemButtonClickListener(action: () -> Any?) {
        secondaryAction = action
    }

    fun setSelectStockItemButtonClickListener(listener: OnClickListener) {
        secondaryAction = { listener.onClick(this) }
    }

    fun setLiked(liked: Boolean) {
        shownLiked = liked
    }

    fun setLikeCount(count: Int) {
        shownLikeCount = count
    }

    fun setLikeButtonClickListener(listener: OnClickListener) {
        likeClick = listener
    }

    fun setCommentButtonVisibility(visible: Boolean) {
        commentVisible = visible
    }

    fun setCommentCount(count: Int) {
        shownCommentCount = count
    }

    fun setCommentButtonClickListener(listener: OnClickListener) {
        commentClick = listener
    }

    companion object {
        /** Read by the order bar's loaders so that the class is loaded before the bar is shown. */
        @JvmField
        val INIT_MARKER = 0

        /** The order button's label, as the order bar's content shows it. */
        @JvmStatic
        fun getButtonText(view: ItemDetailOrderView): String = view.buttonText
    }
}
