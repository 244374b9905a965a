package app.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.search.SearchFeature
import jp.co.ixralia.fril.R

val iconSize = 48f

/**
 * Renders the favorite brand names with an edit action in the more-info slot.
 */
@Composable
fun SearchResultsTitle(
    brandNames: List<String>,
    onClickActions: (String) -> Unit,
    onEditBrandClick: (Unit) -> Unit,
    modifier: Modifier = Modifier
) {
    InfoSection(
        modifier = modifier,
        title = stringResource(R.string.title_brand_name_list),
        subtitle = null,
        moreInfo = SearchFeature.SearchMoreInfo(stringResource(R.string.title_edit), ""),
        onMoreIconClick = remember(onEditBrandClick) { { onEditBrandClick(Unit) } },
        content = {
            SearchResultsContent(brandNames, onClickActions)
        }
    )
}
