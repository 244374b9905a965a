/*
 * Span callback for lazy grid cells that must take up a whole row.
 */
package app.chat

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// 1行の全幅を占めるスパン
class GridItemContentType : Function1<LazyGridItemSpanScope, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // maxLineSpan is the number of columns, so in a two-column grid this returns a span of 2.
        return GridItemSpan(scope.maxLineSpan)
    }
}
