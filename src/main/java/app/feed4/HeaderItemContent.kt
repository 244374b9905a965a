/*
 * Draws the header for one section of the lazy list. It is a TimelineHeader with the section's
 * title and a fixed subtitle in the theme's secondary text colour, and the dialog listener is its
 * action.
 */
package app.feed4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.TimelineHeader
import mylist.model.SectionType
import theme.LocalThemeColors

internal class HeaderItemContent(
    private val section: SectionType,
    private val listener: ShowDialogAction,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        val title = stringResource(section.titleResId, composer)
        // The subtitle is the same string resource for every section; only the title changes with
        // the section type.
        val subtitle = stringResource(2131953341, composer)
        val subtitleColor = composer.consume(LocalThemeColors).secondaryText
        // Keeps 8 dp of space above each header.
        val modifier = Modifier.padding(top = 8.dp)
        TimelineHeader(
            title,
            subtitle,
            listener,
            modifier,
            subtitleColor,
            false,
            null,
            false,
            composer,
            3072,
            224,
        )
    }
}
