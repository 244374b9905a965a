/*
 * Renders the shop tab of the profile. A crossfade switches between a loading placeholder and a
 * grid whose first row is the full-width search query box, followed by one panel per shop item.
 * Each panel shows a square cropped image, an optional label overlay, a white price and a like
 * button. Taps on a panel or its like button leave as ShopItemAction values through the actions
 * callback. Grid scrolling is routed through a nested-scroll connection built from onScroll.
 */
package jp.co.ixralia.fril.ui.profile

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material3.adaptive.currentWindowSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.text.DecimalFormat
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.components.LikeButton
import jp.co.ixralia.fril.ui.components.labelOverlay
import profile.NestedFlingCallback
import profileshared.ProfileQueryBoxState
import profileshared.ProfileShopInfoSearchUiState
import profile.ProfileShopInfoUiState
import shop.ShopInfo

/**
 * Prefixes a yen sign and groups thousands with commas, so 12345 formats as ¥12,345.
 */
val priceFormat: DecimalFormat = DecimalFormat("¥#,###")

@Composable
fun LoadingContent() {
    // The 300 dp minimum height keeps the placeholder from collapsing to the height of its text
    // while loading.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 300.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.profile_loading)
        )
    }
}

/**
 * Coil loads the URL asynchronously and fades it in. The 1:1 aspect ratio with Crop makes every
 * grid cell the same square shape, whatever the source image's proportions.
 */
@Composable
fun RemoteImage(
    model: String,
) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(model)
            .crossfade(true)
            .build(),
        contentDescription = null,
        modifier = Modifier.aspectRatio(1f),
        contentScale = ContentScale.Crop
    )
}

/**
 * The query box is placed inside the grid, so it scrolls away with the items. shopListState comes
 * from the caller, so the grid's scroll position is owned outside this composable.
 */
@Composable
fun ProfileShopInfo(
    profileShopInfoUiState: ProfileShopInfoUiState,
    profileShopInfoSearchUiState: ProfileShopInfoSearchUiState,
    profileQueryBoxState: ProfileQueryBoxState,
    shopItems: List<ShopInfo.ShopItem>,
    shopListState: LazyGridState,
    actions: (ShopItemAction) -> Unit,
    onScroll: () -> Unit,
    onSearchQueryTextChange: (String) -> Unit,
    onClearQueryTextClicked: () -> Unit,
    onSubmitSearchQuery: () -> Unit,
    modifier: Modifier
) {
    // Wide windows (840 and more) get four columns, others three.
    val windowWidth = with(LocalDensity.current) { currentWindowSize().width.toDp() }
    // The width is converted from pixels with the current density. For example, 1680 px at density
    // 2 is 840 dp, which gives 4 columns, while 1600 px at density 2 is 800 dp, which gives 3.
    val columnCount = if (windowWidth >= 840.dp) 4 else 3
    // Created on the first composition and reused across recompositions. It wraps the onScroll
    // seen at that time.
    val nestedScrollConnection: NestedFlingCallback = remember {
        NestedFlingCallback(onScroll)
    }
    // Fades over 400 ms each time isLoading flips. imePadding keeps the grid, including the query
    // box, above the soft keyboard.
    Crossfade(
        targetState = profileShopInfoUiState.isLoading,
        modifier = Modifier.imePadding(),
        animationSpec = tween(400)
    ) { isLoading ->
        if (isLoading) {
            LoadingContent()
        } else {
            LazyVerticalGrid(
                columns = GridCells.Fixed(columnCount),
                modifier = Modifier.nestedScroll(nestedScrollConnection),
                state = shopListState
            ) {
                // maxLineSpan makes the query box fill a whole row for either column count.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    ProfileQueryBox(
                        query = profileQueryBoxState,
                        searchUiState = profileShopInfoSearchUiState,
                        onQueryTextChange = onSearchQueryTextChange,
                        onClearQueryTextClicked = onClearQueryTextClicked,
                        onSubmitSearchQuery = onSubmitSearchQuery
                    )
                }
                // Adds one cell per shop item, in list order. An empty list leaves only the query
                // box.
                items(shopItems) { item ->
                    ProfileInfoPanel(
                        item = item,
                        onAction = actions
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProfileInfoPanel(
    item: ShopInfo.ShopItem,
    onAction: (ShopItemAction) -> Unit,
) {
    // Keyed on both onAction and item, so a cell that now shows a different item sends that item,
    // not the earlier one.
    val onClick = remember(onAction, item) {
        { onAction(ShopItemAction.ItemClicked(item)) }
    }
    Card(
        onClick = onClick,
        modifier = Modifier.padding(2.dp),
        shape = RoundedCornerShape(0.dp),
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.background(Color.White, RectangleShape)
        ) {
            // The label overlay is added only when isLabelVisible is true. Otherwise a bare
            // Modifier leaves the image undecorated.
            Box(
                modifier = if (item.isLabelVisible) {
                    Modifier.labelOverlay(stringResource(2131953313))
                } else {
                    Modifier
                }
            ) {
                RemoteImage(item.imageUrl)
                // Aligned to the bottom of the Box, so the price and like button draw over the
                // lower edge of the image.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                ) {
                    // Forces white at full alpha so the price is drawn with a fixed colour instead
                    // of the Card's content colour and alpha.
                    CompositionLocalProvider(
                        LocalContentColor provides Color.White,
                        LocalContentAlpha provides 1f
                    ) {
                        Text(text = priceFormat.format(item.price))
                    }
                    // Sends the new liked value together with the item in a LikeClicked action.
                    val onLikeClick = remember(onAction, item) {
                        { liked: Boolean -> onAction(ShopItemAction.LikeClicked(item, liked)) }
                    }
                    LikeButton(item.likeState, onLikeClick)
                }
            }
        }
    }
}
