/*
 * Lazy-list item content that draws a section header, titled from a string resource, on the
 * background color.
 */
package app.outlet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import app.ui2.sectionHeader

val itemContent: @Composable LazyItemScope.() -> Unit = {
    sectionHeader(stringResource(2131952704), null, null, color = AppColors.background)
}
