package app.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.search.SearchContent
import app.search.SearchContent.MoreInfo as SearchMoreInfo

@Composable
fun SectionWithMoreInfo(
    title: String,
    subtitle: String?,
    items: ArrayList<SearchContent.Item>?,
    info: SearchMoreInfo?,
    onItemsClick: (FilterEvent) -> Unit,
    onMoreInfoClick: (FilterEvent) -> Unit,
    modifier: Modifier? = Modifier
) {
    // Remembered on both keys so the wrapped click handler is recreated only when info or the
    // callback changes.
    val onClickMoreInfo = remember(info, onMoreInfoClick) { SelectItemAction2(info, onMoreInfoClick) }


    // The items lambda is built here and passed as InfoSection's content, so the items render
    // inside that section.
    val itemsContent = @Composable {
        ChunkedItemsContent(items, onItemsClick, title)
    }


    InfoSection(
        title,
        subtitle,
        info,
        { onClickMoreInfo() },
        modifier ?: Modifier,
        content = itemsContent
    )
}

@Composable
fun SectionWithActions(
    title: String,
    subtitle: String?,
    items: ArrayList<SearchContent.Item>?,
    info: SearchMoreInfo?,
    onItemsClick: (FilterEvent) -> Unit,
    onTitleClick: (FilterEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Same remember pattern as SectionWithMoreInfo; a new handler is made only when info or
    // onTitleClick changes.
    val onClickMoreInfo = remember(info, onTitleClick) { SelectItemAction(info, onTitleClick) }

    val itemsContent = @Composable {
        // items may be null here, unlike in SectionWithMoreInfo; ItemListContent receives it
        // unchanged.
        ItemListContent(items, onItemsClick, title)
    }



    InfoSection(
        title,
        subtitle,
        info,
        { onClickMoreInfo() },
        modifier,
        content = itemsContent
    )
}
