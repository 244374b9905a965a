/*
 * Returns a span of `columns` whatever the scope. LazyGridContentBuilder passes its column count
 * here for the header, so the header fills a whole row.
 */
package profile

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemPaddingLambda(val columns: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan =
        GridItemSpan(columns)
}
