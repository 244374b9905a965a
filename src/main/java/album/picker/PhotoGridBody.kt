package album.picker

import app.ui.FullWidthBarSpec

class PhotoGridBody(
        val items: List<ThumbnailUiState>,
        val onItemClick: (Int) -> Unit,
        val onItemLongClick: (Int, Boolean) -> Unit
) : Function3<Boolean, G0.k_2, Int, Unit> {
    /**
     * When changed does not say whether isLoading is stable, compare it now: 4 means it changed, 2
     * means it is the same.
     */
    override fun invoke(isLoading: Boolean, composer: G0.k_2, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = changed or (if (composer.c(isLoading)) 4 else 2)
        }
        // Masking with 0x13 equal to 18 means isLoading is unchanged and no other bit forces work,
        // so the body is skipped.
        if ((dirty and 0x13) == 18 && composer.r()) {
            composer.w()
        } else if (isLoading) {
            // Each branch opens its own group with a distinct key, so switching between loading
            // and grid does not mix slot state.
            composer.K(-1298794599)
            FullWidthBarSpec.FullWidthBarWithModifier(0, 1, composer, null)
            composer.B()
        } else {
            composer.K(-1298706869)
            // Fixed four-column grid with 1-unit spacing and padding on every side.
            val columns = n0.b_2(4)
            val modifier = androidx.compose.foundation.layout.i_2.e(androidx.compose.ui.d_2.a_2.a, 1.0f)
            val spacing = 1f
            val verticalArrangement = l0.d_2.i_2(spacing, false, null)
            val horizontalArrangement = l0.d_2.i_2(spacing, false, null)
            val contentPadding = l0.v0_2(spacing, spacing, spacing, spacing)
            composer.K(1066495599)
            // The cached content lambda is rebuilt only when items or either callback changes,
            // which stops the grid rebuilding on each recomposition.
            val argumentsChanged = composer.k(items) or composer.J(onItemClick) or composer.J(onItemLongClick)
            var content = composer.f()
            if (argumentsChanged || content === G0.k_2.a_2.a) {
                content = { scope: n0.M_2 ->
                    val itemContent: (n0.u_2, Int, G0.k_2, Int) -> Unit = { itemScope, index, itemComposer, itemChanged ->
                        var itemDirty = itemChanged
                        if ((itemChanged and 6) == 0) {
                            itemDirty = (if (itemComposer.J(itemScope)) 4 else 2) or itemChanged
                        }
                        if ((itemChanged and 0x30) == 0) {
                            // Index bits: 32 means the index changed, 16 means it is the same.
                            itemDirty = itemDirty or (if (itemComposer.h(index)) 32 else 16)
                        }
                        if ((itemDirty and 0x93) == 146 && itemComposer.r()) {
                            itemComposer.w()
                        } else {
                            // Assumes index is below items.size, which holds because the scope was
                            // given items.size as its count.
                            val item = items[index]
                            itemComposer.K(-27661092)
                            itemComposer.K(414757860)
                            // Reads the index state bits so the cached click lambdas are recreated
                            // only when the index or the callback changes.
                            val indexBits = (itemDirty and 0x70) xor 0x30
                            val clickChanged = itemComposer.J(onItemClick) or
                                    (indexBits > 32 && itemComposer.h(index) || (itemDirty and 0x30) == 32)
                            var onClick = itemComposer.f()
                            if (clickChanged || onClick === G0.k_2.a_2.a) {
                                onClick = { onItemClick(index) }
                                itemComposer.C(onClick)
                            }
                            itemComposer.B()
                            itemComposer.K(414752702)
                            val selectChanged = itemComposer.J(onItemLongClick) or
                                    (indexBits > 32 && itemComposer.h(index) || (itemDirty and 0x30) == 32)
                            var onSelect = itemComposer.f()
                            if (selectChanged || onSelect === G0.k_2.a_2.a) {
                                onSelect = { selected: Boolean -> onItemLongClick(index, selected) }
                                itemComposer.C(onSelect)
                            }
                            itemComposer.B()
                            @Suppress("UNCHECKED_CAST")
                            ThumbnailComposables.ThumbnailItem(
                                    item,
                                    onClick as () -> Unit,
                                    onSelect as (Boolean) -> Unit,
                                    null,
                                    itemComposer,
                                    0
                            )
                            itemComposer.B()
                        }
                    }
                    scope.e(items.size, { index: Int -> items[index]; null }, O0.a_2(1229287273, true, itemContent))
                }
                composer.C(content)
            }
            composer.B()
            n0.h_2.a(
                    columns,
                    modifier,
                    null,
                    contentPadding,
                    false,
                    verticalArrangement,
                    horizontalArrangement,
                    null,
                    false,
                    content as Function1<*, *>,
                    composer,
                    1772592,
                    404
            )
            composer.B()
        }
    }
}
