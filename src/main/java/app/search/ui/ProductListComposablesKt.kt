/*
 * Builds a product search results screen as one LazyColumn. SearchScreen picks a column count, and
 * for a GoogleAdBanner result it creates an ad holder whose loadAd runs while the screen is
 * resumed, then passes everything to searchResultsContent. ResultGrid turns the flat list of
 * results into rows with a fixed number of columns, and each cell is drawn by ProductItem from an
 * image card, a like icon and ProductDetails. SearchScreen also scrolls to the top on every
 * request it collects from state.scrollToTopRequests, and it composes pageEffect only while
 * results exist and there is no error.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.itemdetail.SearchResult
import app.itemdetail.SearchResultItem
import app.theme.ColorPalette
import app.theme.ThemeColors
import app.theme.WindowSizeUtils
import app.theme.gridColumnCount
import app.ui.IconLabelPair
import app.ui.TelsaNoContent
import app.itemdetail.SearchItemInfo
import app.ui.pageEffect
import app.ui.rememberIconLabelPair
import coil.compose.AsyncImage
import coil.request.ImageRequest
import jp.co.ixralia.fril.ui.components.LikeIcon

@Composable
fun SearchScreen(
  state: SearchUiState,
  onBannerClick: (SearchResult.ImageBanner) -> Unit,
  onRelatedKeywordClick: (String, Int) -> Unit,
  onRelatedKeywordsImpression: () -> Unit,
  onItemClick: (SearchResultItem, Int) -> Unit,
  onItemLikedChange: (SearchResultItem, Int, Boolean) -> Unit,
  onReachedBottom: () -> Unit,
  onScrollToTopEnd: () -> Unit,
  modifier: Modifier = Modifier,
  lazyListState: LazyListState = rememberLazyListState(),
) {
  // Two columns on narrow windows, four otherwise.
  val displayedColumns =
    if (state.isRestored()) {
      // For a restored state the count comes from the raw screen width. A width of 360 falls in 0
      // until 480 and gives 2, while 600 gives 4. Any other state defers to gridColumnCount.
      val screenWidth = WindowSizeUtils.getScreenWidth().width
      if (screenWidth in 0 until 480) 2 else 4
    } else {
      gridColumnCount()
    }
  // The orientation picks which banner id is used below and is also passed down to the content.
  val isLandscape =
    WindowSizeUtils.isLandscape(
      WindowSizeUtils.getScreenWidth(),
    )

  val error = state.error

  // This is declared without an initializer, so each branch of the if below must assign it exactly
  // once. It stays null unless the query result is a GoogleAdBanner whose chosen id is non-null.
  val adView: t6.b_2?
  val bannerId: String? =
    (state.queryResult as? SearchResult.GoogleAdBanner)?.let {
      // Landscape reads fullBannerId and portrait reads bannerId. A null in the field that is read
      // means no ad, even if the other field is set.
      if (isLandscape) {
        it.fullBannerId
      } else {
        it.bannerId
      }
    }
  if (bannerId == null) {
    adView = null
  } else {
    val context = LocalContext.current
    // The remember is keyed on context and bannerId. A rotation that changes the id therefore
    // builds a new holder, and recompositions with the same keys reuse the existing one.
    val adViewHolder =
      remember(context, bannerId) {
        AdViewHolder(
          context = context,
          bannerId = bannerId,
        )
      }

    val lifecycleOwner = LocalLifecycleOwner.current

    // repeatOnLifecycle runs loadAd each time the lifecycle reaches RESUMED and cancels the block
    // when it drops below that state, so coming back to the screen loads again. A new adView or
    // owner restarts the effect.
    LaunchedEffect(adViewHolder.adView, lifecycleOwner) {
      lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
        adViewHolder.loadAd()
      }
    }

    adView = adViewHolder.adView
  }

  // The same remembered value is handed to every item through searchResultsContent.
  val imageAspectRatio = rememberIconLabelPair()

  LazyColumn(
    modifier = modifier.fillMaxSize().background(color = ColorPalette.listBackground),
    state = lazyListState,
    contentPadding =
      PaddingValues(
        top = 5.dp + smallSpacing,
        bottom = smallSpacing,
      ),
    verticalArrangement =
      if (error != null) {
        ErrorContentArrangement(state.errorDetails() != null)
      } else {
        Arrangement.Top
      },
  ) {
    // The page size is nine rows of items: 2 columns give 18 and 4 columns give 36.
    searchResultsContent(
      error = error,
      state = state,
      pageSize = displayedColumns * 9,
      numColumns = displayedColumns,
      imageAspectRatio = imageAspectRatio,
      onProductClicked = onItemClick,
      onItemLikedChange = onItemLikedChange,
      onBannerClicked = onBannerClick,
      isLandscape = isLandscape,
      ad = adView,
      onRelatedKeywordClick = onRelatedKeywordClick,
      onRelatedKeywordsImpression = onRelatedKeywordsImpression,
    )
  }

  // The effect is keyed on state, so a new state object cancels this collector and starts one on
  // the new flow. Each emission jumps to the first item without animation and only then calls
  // onScrollToTopEnd.
  LaunchedEffect(state) {
    state.scrollToTopRequests.collect {
      lazyListState.scrollToItem(0)
      onScrollToTopEnd()
    }
  }

  // An empty or failed result never composes the paging effect, so onReachedBottom cannot fire in
  // those cases.
  if (error == null && state.events.isNotEmpty()) {
    pageEffect(lazyListState, 5, onReachedBottom)
  }
}

@Composable
fun ProductDetails(
  item: SearchResultItem,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier =
      modifier.padding(
        end = 8.dp,
      ),
  ) {
    val isSoldOut = item.isSoldOut
    val redeemText = item.redeemText
    val price = item.suggestedPrice
    PointsSummary(
      isSoldOut = isSoldOut,
      telsaNoText = redeemText,
      itemPrice = item.price,
      telsaNoTitle = item.telsaNoTitle,
      telsaNoBreakdown = item.telsaNoBreakdown,
      authenticationDetails = null,
      suggestedPrice = price,
      nominalDiscountAmount = item.discount,
    )

    val title = item.telsaNoTitle
    val price2 = item.suggestedPrice
    val categoryVerticalDetails = item.categoryVerticalDetails
    // A spacer is inserted only when something is already shown above it. With a price of 0 and an
    // empty title, the chips start with no gap.
    if (categoryVerticalDetails != null) {
      if (price2 > 0 || title.length > 0) {
        Spacer(
          modifier = modifier.height(4.dp),
        )
      }
      renderAttributeChips(categoryVerticalDetails, null)
    }
    val authenticityBadgeType = item.authenticityBadgeType
    // The badge gets its 4dp gap when a title, a positive price or the attribute chips come before
    // it.
    if (authenticityBadgeType != null) {
      if (title.length > 0 ||
        price2 > 0 ||
        categoryVerticalDetails != null
      ) {
        Spacer(
          modifier = modifier.height(4.dp),
        )
      }
      AuthenticityBadge(
        authenticityBadgeType,
        color = ThemeColors.badgeTint,
        iconSize = 14.dp,
      )
    }
  }
}

/**
 * Banner ad that fills the available width.
 *
 * @param adView displayed in the banner.
 * @param isTablet if set to true, the banner gets a taller minimum height.
 */
@Composable
fun AdBanner(
  adView: t6.b_2,
  isTablet: Boolean,
) {
  // The minimum height is 60dp on tablets and 50dp otherwise. TopCenter alignment keeps a smaller
  // ad view centred at the top instead of stretched.
  Box(
    modifier =
      Modifier
        .fillMaxWidth()
        .padding(horizontal = 19.dp)
        .heightIn(
          min =
            when (
              isTablet
            ) {
              true -> 60.dp
              false -> 50.dp
            },
        ),
    contentAlignment = Alignment.TopCenter,
  ) {
    AdViewContent(adView)
  }
}

@Composable
fun AdWebView(
  imageBanner: SearchResult.ImageBanner,
  onClick: () -> Unit,
  isLargeBanner: Boolean,
) {
  // The request is rebuilt on each composition and fades in once loaded.
  val request =
    ImageRequest
      .Builder(LocalContext.current)
      .data(imageBanner.imageUrl)
      .crossfade(true)
      .build()

  // The width-to-height ratio is fixed at 5.625, and the height is capped at 96dp or 72dp. With a
  // 72dp cap and a 500dp slot, the height is bounded first, giving about 405 by 72dp, which
  // wrapContentWidth centres.
  AsyncImage(
    model = request,
    contentDescription = null,
    modifier =
      Modifier
        .fillMaxWidth()
        .padding(horizontal = smallSpacing)
        .wrapContentWidth(Alignment.CenterHorizontally)
        .heightIn(
          max =
            when (isLargeBanner) {
              true -> 96
              else -> 72
            }.dp,
        ).aspectRatio(5.625f)
        .fillMaxWidth()
        .clickable(onClick = onClick),
    placeholder = ColorPainter(ColorPalette.imagePlaceholder),
    contentScale = ContentScale.Crop,
  )
}

@Composable
fun ProductItem(
  lazyGridItemScope: LazyItemScope,
  item: SearchResultItem,
  onItemClicked: () -> Unit,
  onItemLikedChange: (Boolean) -> Unit,
  modifier: Modifier = Modifier,
  imageAspectRatio: IconLabelPair,
) {
  // animateItem is only available inside a LazyItemScope, which is why it runs on the scope that
  // is passed in. A click anywhere on the cell calls onItemClicked.
  val viewModifier =
    lazyGridItemScope
      .run { modifier.animateItem() }
      .background(
        color = Color.White,
      ).clickable(
        onClick = onItemClicked,
      )

  Column(
    modifier = viewModifier,
  ) {
    val imageUrl = item.imageUrl ?: ""
    val itemName = item.name ?: ""
    // The informal brand wins when its id is positive. If the chosen name is null, an empty string
    // is shown.
    val brandName =
      if (item.informalBrandId > 0) {
        item.informalBrandName
      } else {
        item.brandName
      }
        ?: ""
    val isLimited = item.prInfo != null
    ItemCard(
      imageUrl = imageUrl,
      name = itemName,
      isSoldOut = item.isSoldOut,
      brand = brandName,
      isLimitedEdition = isLimited,
      modifier = null,
      iconLabel = imageAspectRatio,
    )

    Box {
      Row(
        modifier = Modifier.fillMaxWidth(fraction = 1f),
      ) {
        LikeIcon(
          liked = item.isLiked,
          onLikeChange = onItemLikedChange,
          modifier = Modifier.padding(top = 2.dp, end = 2.dp).size(32.dp),
          enabled = false,
          imageAspectRatio = 16f,
        )
      }

      // Box stacks its children, so the like row and the details are drawn over each other from
      // the top start.
      ProductDetails(item)
    }
  }
}

/**
 * ResultGrid is not composable. It appends row items to the given LazyListScope and reads entries
 * from state.events starting at firstItemIndex.
 */
fun ResultGrid(
  lazyListScope: LazyListScope,
  numColumns: Int,
  numItems: Int,
  state: SearchUiState,
  imageAspectRatio: IconLabelPair,
  onItemClick: (SearchResultItem, Int) -> Unit,
  onItemLikedChange: (SearchResultItem, Int, Boolean) -> Unit,
  firstItemIndex: Int,
) {
  val useRefactoredGrid = state.isRestored()
  // The cell index is offset by firstItemIndex. For example, firstItemIndex 3 and index 0 read
  // events[3], and 3 is the position the click and like callbacks receive.
  val itemContent: @Composable LazyItemScope.(Int) -> Unit = { index ->
    val position = firstItemIndex + index
    val item = state.events[position]
    ProductItem(
      lazyGridItemScope = this,
      item = item,
      onItemClicked = { onItemClick(item, position) },
      onItemLikedChange = { liked -> onItemLikedChange(item, position, liked) },
      imageAspectRatio = imageAspectRatio,
    )
  }
  // Only a restored state gets 8dp side padding here and 8dp gaps between cells below.
  val lazyVerticalGridModifier =
    if (useRefactoredGrid) {
      Modifier
        .background(color = Color.White)
        .padding(horizontal = 8.dp)
    } else {
      Modifier
        .background(color = Color.White)
    }

  // Rounds up so that a partly filled last row is still shown.
  val rowCount =
    when {
      (numItems % numColumns) == 0 -> (numItems / numColumns)
      else -> (numItems / numColumns) + 1
    }

  lazyListScope.items(
    count = rowCount,
    contentType = { "productRow" },
  ) { rowIndex ->
    Row(
      modifier = lazyVerticalGridModifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(if (useRefactoredGrid) 8.dp else 0.dp),
    ) {
      // Cells past numItems still get an empty weighted Box, so items in a partial last row keep
      // the same width as the rows above. With 5 items in 2 columns there are 3 rows, and in the
      // third row index 4 is drawn while index 5 stays blank.
      repeat(numColumns) { column ->
        val index = rowIndex * numColumns + column
        Box(modifier = Modifier.weight(1f)) {
          if (index < numItems) {
            itemContent(index)
          }
        }
      }
    }
  }
}

/**
 * This uses the same click, brand and limited-edition rules as ProductItem, but the like control
 * goes through SearchItemInfo instead of a separate overlay. Price details, an optional badge and
 * a 12dp bottom gap follow.
 */
@Composable
fun ProductItemDetailed(
  lazyGridItemScope: LazyItemScope,
  item: SearchResultItem,
  onItemClicked: () -> Unit,
  onItemLikedChange: (Boolean) -> Unit,
  modifier: Modifier = Modifier,
  imageAspectRatio: IconLabelPair,
) {
  Column(
    modifier =
      lazyGridItemScope
        .run { modifier.animateItem() }
        .background(
          color = Color.White,
        ).clickable(
          onClick = onItemClicked,
        ),
  ) {
    val imageUrl = item.imageUrl ?: ""
    val itemName = item.name ?: ""
    val brandName =
      if (item.informalBrandId > 0) {
        item.informalBrandName
      } else {
        item.brandName
      }
        ?: ""
    val isLimited = item.prInfo != null
    // redeemText is shown as the views text, and an empty string is used when it is null.
    val views = item.redeemText ?: ""
    SearchItemInfo(
      imageUrl = imageUrl,
      name = itemName,
      isSoldOut = item.isSoldOut,
      brand = brandName,
      isLimitedEdition = isLimited,
      views = views,
      liked = item.isLiked,
      onLikeChange = onItemLikedChange,
      imageAspectRatio = imageAspectRatio,
    )
    TelsaNoContent(
      itemPrice = item.price,
      telsaNoTitle = item.telsaNoTitle,
      telsaNoBreakdown = item.telsaNoBreakdown,
      suggestedPrice = item.suggestedPrice,
    )

    item.authenticityBadgeType?.let { type ->
      AuthenticityBadge(
        type,
        modifier = Modifier.padding(start = 4.dp),
      )
    }

    Spacer(modifier = Modifier.height(12.dp))
  }
}

/**
 * This spacing pads the list's top and bottom and the sides of image banners.
 */
val smallSpacing = 4.dp
val rowHeight = 56.dp
