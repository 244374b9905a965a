/*
 * Builds the rows of the single-select list from a SingleSelectState. An optional unspecified row
 * comes first, followed by one row per option from getOptions. A row is marked when it matches
 * filterKey.
 */
package app.feature

import jp.co.ixralia.fril.R

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

private class LazyListContent(
    private val state: SingleSelectState,
    private val onSelect: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(receiver: LazyListScope) {
        // 「指定しない」項目
        if (state.isVisible.value) {
            receiver.item {
                // Keying remember on onSelect keeps the same ValueAction until the callback
                // changes, giving the row a stable handler across recompositions.
                OptionRow(
                    label = stringResource(R.string.feature_option_unspecified),
                    onSelect = remember(onSelect) { ValueAction(onSelect) },
                    isSpecified = state.filterKey == null
                )
            }
        }

        // フィルタリングされた選択肢
        val options = state.getOptions()
        receiver.items(options) { option ->
            OptionRow(
                label = option,
                onSelect = { onSelect(option) },
                isSpecified = state.filterKey == option
            )
        }
    }
}
