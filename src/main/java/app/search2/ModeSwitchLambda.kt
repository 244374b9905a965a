/*
 * Maps one argument to a fixed result chosen by mode: mode 0 casts it to a semantics receiver and
 * returns Unit; any other mode casts it to CategoryWithParents and returns SearchResultItem. An
 * argument of the wrong type throws ClassCastException.
 */
package app.search2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.category.SearchListItemType
import app.itemdetail.CategoryWithParents

internal class ModeSwitchLambda(val mode:Int):(Any)->Any {
    override fun invoke(value: Any): Any {
        return when(mode){
            0-> {
                value as SemanticsPropertyReceiver
                return Unit
            }
            else-> {
                value as CategoryWithParents
                return SearchListItemType.SearchResultItem
            }
        }
    }

}
