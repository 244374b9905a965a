/*
 * Draws banner UI with Compose. ItemCard shows one banner image at a width and height taken from
 * dimension resources, and the whole card is clickable. FeedContent fills its space with a Box
 * that holds a horizontally scrolling LazyRow, whose items come from BannerRowContent built from
 * the banner state. Click handling always comes from the caller, and FeedContent's callback gets
 * an Int along with the Banner.
 */
@file:JvmName("FeedComposablesKt")

package app.feed6

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.listing.Banner
import app.ui.ThemedComponents.Companion.LabeledComposable
import app.ui.ThemedComponents.Companion.rememberContextConfig

/**
 * バナー画像のUI。
 *
 * @param banner 表示対象バナーデータ
 * @param onClick クリックコールバック
 */
@Composable
fun ItemCard(
        banner: Banner,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
) {
    // 幅と高さのdimenリソースID
    val size0 = 2131166108
    val size1 = 2131166107
    // Builds the element that LabeledComposable draws from the banner's image URL, passing true as
    // the second argument.
    val element = rememberContextConfig(banner.imageUrl, true)
    val widthModifier = modifier.width(dimensionResource(size0))
    val sizeModifier = widthModifier.height(dimensionResource(size1))
    // clickable is chained after width and height, so the area that reacts to taps is the sized
    // card.
    val clickableModifier = sizeModifier.clickable(onClick = onClick)
    // The null second argument is passed through unchanged, and the final modifier carries size
    // and click handling.
    LabeledComposable(element, null, clickableModifier)
}

/** 小バナーの横スクロール行。Box内のLazyRow本体。 */
@Composable
fun FeedContent(
        uiState: HomeBannerState,
        onClick: (Int, Banner) -> Unit,
        modifier: Modifier = Modifier,
) {
    val modifier2 = modifier.fillMaxSize()
    Box(modifier2) {
        // The builder is rebuilt only when uiState or onClick changes, so the LazyRow content
        // is not recreated on every recomposition.
        val listContent = remember(uiState, onClick) { BannerRowContent(uiState, onClick) }
        // The row has 8 dp of horizontal padding and 8 dp gaps between items; its content is the
        // remembered builder rather than an inline lambda.
        LazyRow(
            modifier = Modifier.padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = listContent,
        )
    }
}
