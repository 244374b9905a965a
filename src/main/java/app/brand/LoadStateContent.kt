/*
 * Chooses what a brand list shows from its load state: the Loading branch calls l2_2.a, Loaded
 * shows BrandListContent, and Error shows ErrorContent wired to onRetry. Only the Loaded branch
 * uses changed.
 */
package app.brand

import B0.l2_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.error.ErrorContent

@Composable
fun LoadStateContent(
    state: BrandListState.LoadState,
    viewModel: BrandListState,
    content: (LazyListScope, List<Any>) -> Unit,
    changed: Int,
    onRetry: () -> Unit
) {
    when (state) {
        BrandListState.LoadState.Loading -> {
            l2_2.a(
                SizeKt.u(
                    SizeKt.d(Modifier, 1.0f),
                    Alignment.Companion.e,
                    2
                ),
                0L,
                0f,
                0L,
                0,
                6,
                30
            )
        }

        BrandListState.LoadState.Loaded -> {
            val modifier = SizeKt.d(Modifier, 1.0f)
            // Change flags handed on to the list content.
            val mask = (changed shr 3 and 8) or 0x30
            BrandListContent(viewModel, modifier, content, mask)
        }

        BrandListState.LoadState.Error -> {
            val padding = PaddingKt.a(0.0f, 64, 1)
            val modifier = SizeKt.d(Modifier, 1.0f)
            ErrorContent(
                2131952450,
                onRetry,
                modifier,
                padding,
                3456,
                0
            )
        }
    }
}
