/*
 * Shows the user's brands as an info section with a title and an "edit" link; tapping the link
 * passes an event to onEditBrandClick, and the brand list inside passes its item events to
 * onClickActions.
 */
package app.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.itemdetail.JalleLix2
import app.search.SearchContent
import jp.co.ixralia.fril.R

val iconSize = 48f

@Composable
fun BrandNameList(
    brands: List<JalleLix2>,
    onClickActions: (FilterEvent) -> Unit,
    onEditBrandClick: (FilterEvent) -> Unit,
    modifier: Modifier? = Modifier
) {
    InfoSection(
        modifier = modifier ?: Modifier,
        title = stringResource(R.string.title_brand_name_list),
        subtitle = null,
        info = SearchContent.MoreInfo(stringResource(R.string.title_edit), ""),
        onClickMoreInfo = remember(onEditBrandClick) { { ClickCallbackAction(onEditBrandClick)() } },
        content = { SearchResultsContent(brands, onClickActions)() }
    )
}
