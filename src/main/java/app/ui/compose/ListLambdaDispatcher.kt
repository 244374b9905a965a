/*
 * Both branches cast their argument unchecked, so an argument of the wrong type for the chosen
 * ordinal throws ClassCastException at the call. The ordinal is fixed at construction;
 * LazyRowContent builds it with 0 to supply item keys through ItemAtIndexLambda.
 */
package app.ui.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction
import app.itemdetail.StockDisplayUnit

/**
 * [ordinal]によって処理を切り替えるラムダ
 * - 0: [LazyListScope.items]のkeyとして要素のItemIdを返す
 * - それ以外: KeyboardActionsで既定のアクション(Next)を実行する
 */
internal class ListLambdaDispatcher(val ordinal: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any = when (ordinal) {
        0 -> getItemKey(arg as StockDisplayUnit)
        else -> {
            (arg as KeyboardActionScope).defaultKeyboardAction(ImeAction.Next)
            // Unit is returned because the function's declared result is the non-null Any.
            Unit
        }
    }

    /**
     * [LazyListScope.items]のkeyプロパティに渡される値を生成する。
     */
    fun getItemKey(stockDisplayUnit: StockDisplayUnit) = stockDisplayUnit.itemId
}
