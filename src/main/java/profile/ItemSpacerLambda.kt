package profile

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Makes the footer span spacerDp columns of the grid.
 */
class ItemSpacerLambda(val spacerDp: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(w: LazyGridItemSpanScope): GridItemSpan =
        GridItemSpan(spacerDp)
}
