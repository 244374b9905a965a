package gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * The item's images, one page each; a tap hands the page and the images to onClickImage. The
 * gallery turns to initialPosition whenever it changes (null leaves the page as it is).
 */
@Composable
fun ThumbnailGallery(
    images: List<String>,
    onClickImage: (Int, List<String>) -> Unit,
    initialPosition: Int?,
    modifier: Modifier = Modifier,
) {
    val pagerState = rememberPagerState { images.size }
    LaunchedEffect(initialPosition, images.size) {
        if (initialPosition != null && initialPosition in images.indices) pagerState.scrollToPage(initialPosition)
    }
    HorizontalPager(state = pagerState, modifier = modifier.fillMaxWidth().aspectRatio(1f)) { page ->
        AsyncImage(
            model = images[page],
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).clickable { onClickImage(page, images) },
            contentScale = ContentScale.Crop,
        )
    }
}
