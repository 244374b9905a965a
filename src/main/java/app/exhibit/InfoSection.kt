/*
 * Builds one label and value row. The label Text comes from config.labelResId, then
 * InfoItemContent draws the value at reduced alpha. Both get the same modifier. For category items
 * that modifier aligns by baseline, so the label lines up with the column's first baseline.
 */
package app.exhibit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.info.InfoItem

internal class InfoSection(
    private val config: InfoItem,
    private val detail: SalesFormState
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        val modifier = if (config.isCategory) rowScope.run { Modifier.alignByBaseline() } else Modifier
        Text(stringResource(config.labelResId),
            modifier = modifier)

        // 値は薄い色で表示する
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            // Called directly with currentComposer, so the value composes inline in this row's
            // scope and inherits the alpha set above.
            InfoItemContent(config, rowScope, modifier, detail)(currentComposer, 0)
        }
    }
}
