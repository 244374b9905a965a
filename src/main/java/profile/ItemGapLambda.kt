package profile

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Makes the empty item span gapDp grid columns.
 */
class ItemGapLambda(val gapDp: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(w: LazyGridItemSpanScope): GridItemSpan =
        GridItemSpan(gapDp)
}
