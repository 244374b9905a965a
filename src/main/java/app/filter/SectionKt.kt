package app.filter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import search.SearchResult.SearchMoreInfo

@Composable
fun SectionWithMoreInfo(
    title: String,
    subtitle: String?,
    items: ArrayList<Any?>,
    moreInfo: SearchMoreInfo?,
    onclickItem: (ListAction) -> Unit,
    onClickMoreInfo: (SearchMoreInfo) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered on both keys so the wrapped click handler is recreated only when moreInfo or the
    // callback changes.
    val onClickMoreInfo=remember(moreInfo,onClickMoreInfo) {SelectItemAction2(moreInfo,onClickMoreInfo) }


    // The items lambda is built here and passed as InfoSection's content, so the items render
    // inside that section.
    val itemsContent = @Composable {
        ChunkedItemsContent(items, onclickItem, title)
    }


    InfoSection(
        title,
        subtitle,
        moreInfo,
        onClickMoreInfo,
        modifier,
        content = itemsContent
    )
}

@Composable
fun SectionWithActions(
    title: String,
    subtitle: String?,
    items: ArrayList<Any?>?,
    info: SearchMoreInfo?,
    onClickActions: (ListAction) -> Unit,
    onClickMoreInfo: (SearchMoreInfo) -> Unit,
    modifier: Modifier = Modifier
) {
    // Same remember pattern as SectionWithMoreInfo; a new handler is made only when info or
    // onClickMoreInfo changes.
    val onClickMoreInfo=remember(info,onClickMoreInfo) {SelectItemAction(info,onClickMoreInfo) }

    val itemsContent = @Composable {
        // items may be null here, unlike in SectionWithMoreInfo; ItemListContent receives it
        // unchanged.
        ItemListContent(items, onClickActions, title)
    }



    InfoSection(
        title,
        subtitle,
        info,
        onClickMoreInfo,
        modifier,
        content = itemsContent
    )
}
