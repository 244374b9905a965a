/*
 * Shared composable lambdas for the timeline list: a section header, a load-more indicator, a
 * spacer placeholder and a centered empty-state message. They live in an object, so each lambda is
 * created once and reused wherever it is referenced, instead of being rebuilt at each call site.
 */
package app.feed6

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppColors
import components.LoadMoreIndicator

object TimelineComposables {
    /**
     * Header label drawn with the theme's background color.
     */
    val itemLabelContent: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            title = stringResource(2131953343),
            color = AppColors.background,
        )
    }
    val itemDividerContent: @Composable LazyItemScope.() -> Unit = { LoadMoreIndicator(true) }
    val itemPlaceholderContent: @Composable LazyItemScope.() -> Unit = { IndicatorSpacer() }
    /**
     * The text fills the width and is centered, so it stays in the middle whatever its length. Its
     * vertical padding comes from a dimension resource.
     */
    val emptyStateContent: @Composable () -> Unit = {
        Text(
            text = stringResource(2131953338),
            modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(2131165266)),
            textAlign = TextAlign.Center,
        )
    }
}
