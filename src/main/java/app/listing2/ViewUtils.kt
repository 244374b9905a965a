/*
 * Compose pieces for the autofill section: a shared result row, a catalog result row, a listing
 * result row with a Change and Delete menu, an icon-and-label row, and the dropdown menu itself.
 * AutofillResultContent picks which result row to show from the current result. Both result rows
 * pass their product fields into SearchResultItem, which lays out an image, a text column and a
 * trailing slot. Secondary texts and trailing content are drawn at 0.54 content alpha.
 */
package app.listing2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dimens.screenHorizontalPadding
import app.sell.listing.AutofillResult
import app.theme.ItemStore
import app.ui.AppText
import app.ui.RemoteImage

/**
 * The whole row is clickable and spans the full width. The placeholder and the error painter use
 * the same resource, so a failed image load looks the same as one that is still loading.
 */
@Composable
fun SearchResultItem(
    title: String,
    subtitle: String,
    hint: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
  Row(
      modifier = modifier
          .fillMaxWidth()
          .clickable(onClick = onClick)
          .padding(horizontal = screenHorizontalPadding(), vertical = 16.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically,
  ) {
    // The first text is the image location.
    RemoteImage(
        model = title,
        contentDescription = null,
        modifier = Modifier.size(64.dp),
        placeholder = painterResource(2131230869),
        error = painterResource(2131230869),
    )
    // Weight 1f gives the text column whatever width is left after the 64dp image and the trailing
    // content, with 8dp gaps between them.
    Column(Modifier.weight(1f)) {
      Text(subtitle, maxLines = 2, style = MaterialTheme.typography.body2)
      // The hint and value lines drop to 0.54 alpha so they read as secondary to the subtitle.
      CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
        Text(hint)
        Text(value)
      }
    }
    CompositionLocalProvider(LocalContentAlpha provides 0.54f, content = content)
  }
}

@Composable
internal fun ColumnScope.AutofillResultContent(
    onHelpClick: () -> Unit,
    onBarcodeScanClick: () -> Unit,
    onBarcodeScanResultClick: () -> Unit,
    onKatabanSearchClick: () -> Unit,
    onKatabanResultClick: (AutofillResult.ListingItem) -> Unit,
    onKatabanResultChangeClick: () -> Unit,
    onKatabanResultDeleteClick: () -> Unit,
    autofillResult: ListCallbacks,
) {
  ItemAutoInput(
      inputType = InputType.ItemAutoInput,
      onClick = onHelpClick,
  )
  // autofillResult is called on each recomposition to get the target state. When the returned
  // value changes, the old row fades out while the new one fades in. A value that is neither a
  // CatalogItem nor a ListingItem shows nothing.
  AnimatedContent(
      targetState = autofillResult(),
      transitionSpec = { fadeIn() togetherWith fadeOut() },
  ) { result ->
    when (result) {
      is AutofillResult.CatalogItem -> ResultItem(result, onBarcodeScanResultClick)
      is AutofillResult.ListingItem -> KatabanResultItem(
          result,
          { onKatabanResultClick(result) },
          onKatabanResultChangeClick,
          onKatabanResultDeleteClick,
      )
      else -> Unit
    }
  }
}

/**
 * itemIndex is used as a string resource id, both for the icon's content description and for the
 * visible label. The row is at least 56dp tall, and the trailing arrow is dimmed to 0.54 alpha.
 */
@Composable
internal fun IconLabelButton(
    icon: ImageVector,
    itemIndex: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
  Row(
      modifier = modifier
          .heightIn(min = 56.dp)
          .clickable(onClick = onClick)
          .padding(horizontal = screenHorizontalPadding()),
      horizontalArrangement = Arrangement.spacedBy(16.dp),
      verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
        icon,
        stringResource(itemIndex),
        Modifier.size(24.dp),
    )
    AppText(
        text = stringResource(itemIndex),
        modifier = Modifier.weight(1f),
        fontSize = 12.sp,
        maxLines = 1,
    )
    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
      Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
    }
  }
}

@Composable
internal fun ResultItem(
    item: AutofillResult.CatalogItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
  // A null sizeId becomes 0, and 0 means no size text. So null or 0 gives "", while for example 3
  // gives ItemStore.label(3).
  val sizeId = item.product.sizeId ?: 0
  SearchResultItem(
      item.product.name ?: "",
      item.product.brand ?: "",
      item.product.category ?: "",
      if (sizeId == 0) "" else ItemStore.label(sizeId),
      onClick,
      modifier,
      { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) },
  )
}

/**
 * The menu shows only while checked is true. Dismissing it or choosing either item calls
 * onCheckedChange first, so the menu is asked to close before onLongPress ("Change") or onTap
 * ("Delete") runs.
 */
@Composable
internal fun SwitchButton(
    checked: Boolean,
    onCheckedChange: () -> Unit,
    onLongPress: () -> Unit,
    onTap: () -> Unit,
    modifier: Modifier = Modifier,
) {
  DropdownMenu(
      expanded = checked,
      onDismissRequest = { onCheckedChange() },
      modifier = modifier,
  ) {
    DropdownMenuItem(onClick = {
      onCheckedChange()
      onLongPress()
    }) {
      Text("Change")
    }
    DropdownMenuItem(onClick = {
      onCheckedChange()
      onTap()
    }) {
      Text("Delete")
    }
  }
}

@Composable
internal fun KatabanResultItem(
    item: AutofillResult.ListingItem,
    onClick: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
  // Unlike ResultItem, the value line shows the model number, and the trailing slot holds the
  // three-dot menu. That menu's Change and Delete entries call onEdit and onDelete.
  SearchResultItem(
      title = item.product.name ?: "",
      subtitle = item.product.brand ?: "",
      hint = item.product.category ?: "",
      value = item.product.modelNumber ?: "",
      onClick = onClick,
      modifier = modifier,
      content = { HelpAndScanContent(onEdit, onDelete) },
  )
}
