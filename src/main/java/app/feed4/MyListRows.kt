/*
 * Composables for the rows of the my-list tab: section headers, section messages, horizontal item
 * rows, saved-search rows, followed-user rows and single item cells. Each row takes a loading
 * flag; while it is set, taps are disabled and item rows show shimmering placeholder cells.
 * Saved-search and followed-user rows put their header above an ItemRowSection of their own items,
 * and item taps come back as indexes within that section.
 */
package app.feed4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.AlertDialog
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.itemlist.ui.FollowedUsersModel
import app.recentitems.EMPTY_ITEM
import app.ui.ItemImageCell
import app.ui.PlaceholderState
import app.ui.TelsaNoContent
import app.ui.buildTitleState
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.components.Shimmer
import jp.co.ixralia.fril.ui.components.drawShimmer
import jp.co.ixralia.fril.ui.components.placeholder
import mylist.model.MyListItem
import mylist.model.SectionType

/** The kinds of rows of the my-list tab; a row's key is its kind and its section. */
enum class MyListScreenState {
    Header, ErrorMessage, Items, Spacer, OrderSettingButton;

    /**
     * The key joins the row kind and the section name, e.g. Items with a section named A gives
     * "Items:A", so keys stay distinct as long as each pair appears once in a list.
     */
    fun title(sectionType: SectionType): String = "$name:${sectionType.name}"
}

/** A section's title with its "see all" button. */
@Composable
fun SectionHeaderItemContent(sectionType: SectionType, onSeeMoreClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the button leaves, which keeps the button at
        // the end.
        Text(stringResource(sectionType.titleResId), Modifier.weight(1f), fontWeight = FontWeight.Bold)
        TextButton(onClick = onSeeMoreClick) { Text(stringResource(R.string.string_7f1306bd)) }
    }
}

/** A section's message (load error or empty section); the retry button shows when it can reload. */
@Composable
fun ErrorMessageItemContent(messageRes: Int, onReloadWhenError: (() -> Unit)?) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(messageRes))
        if (onReloadWhenError != null) {
            TextButton(onClick = onReloadWhenError) { Text(stringResource(R.string.retry)) }
        }
    }
}

/** A horizontal row of items; while loading it shows placeholder cards. */
@Composable
fun ItemRowSection(
    loading: Boolean,
    model: FollowedUsersModel.Items,
    onItemClick: (Int) -> Unit,
    placeholders: PlaceholderState,
) {
    // While loading, four EMPTY_ITEM placeholders are drawn whatever the model holds; otherwise
    // the model is read by index from 0 to size − 1, so a size of 0 gives an empty row.
    val items: List<MyListItem> = if (loading) List(4) { EMPTY_ITEM } else List(model.size) { model[it] }
    // The placeholder cards shimmer while the section loads.
    Shimmer { LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The index is the position within this row; cells are not clickable while loading, so
        // placeholder indexes never reach onItemClick.
        items(items.size) { index ->
            MyListItemCell(items[index], loading, { onItemClick(index) }, placeholders)
        }
    } }
}

/**
 * One saved search: its title opens the search, the switch sets its notifications, the menu offers
 * to delete it (after a confirmation), and its items follow.
 */
@Composable
fun SavedSearchConditionItemContent(
    condition: FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload,
    loading: Boolean,
    onClick: () -> Unit,
    onMenuButtonClick: () -> Unit,
    onConfirmDelete: () -> Unit,
    onNotificationEnabledChange: (Boolean) -> Unit,
    onItemClick: (Int) -> Unit,
    placeholders: PlaceholderState,
) {
    // Menu and dialog visibility live only in this composable and start closed again when the row
    // leaves the composition.
    var menuOpen by remember { mutableStateOf(false) }
    var confirmDelete by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(condition.description, Modifier.weight(1f).clickable(enabled = !loading, onClick = onClick).padding(vertical = 12.dp))
            // The switch shows the model's flag and only reports the requested value; it flips
            // once the caller updates notificationEnabled.
            Switch(
                checked = condition.notificationEnabled.value,
                onCheckedChange = onNotificationEnabledChange,
                enabled = !loading,
            )
            IconButton(onClick = { menuOpen = true; onMenuButtonClick() }, enabled = !loading) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                // Choosing delete closes the menu and raises the confirmation dialog instead of
                // deleting.
                DropdownMenuItem(onClick = { menuOpen = false; confirmDelete = true }) { Text(stringResource(R.string.delete)) }
            }
        }
        ItemRowSection(loading, condition.items, onItemClick, placeholders)
    }
    if (confirmDelete) {
        // Outside taps, back and cancel only clear the flag; onConfirmDelete runs solely from the
        // confirm button, after the dialog closes.
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            confirmButton = { TextButton(onClick = { confirmDelete = false; onConfirmDelete() }) { Text(stringResource(R.string.delete)) } },
            dismissButton = { TextButton(onClick = { confirmDelete = false }) { Text(stringResource(R.string.cancel)) } },
            text = { Text(condition.description) },
        )
    }
}

/** One followed user: the name opens the profile, the button follows or unfollows, the items follow. */
@Composable
fun FollowingUserItemContent(
    user: FollowedUsersModel.Data.User,
    loading: Boolean,
    onUserClick: () -> Unit,
    onFollowingChange: (Boolean) -> Unit,
    onItemClick: (Int) -> Unit,
    placeholders: PlaceholderState,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(user.screenName, Modifier.weight(1f).clickable(enabled = !loading, onClick = onUserClick).padding(vertical = 12.dp))
            // The label and the request both come from isFollowing, so a tap asks for the opposite
            // of what is shown; the button stays disabled while isFollowUpdating is set, which
            // blocks a second tap before the first update ends.
            val following = user.isFollowing.value
            OutlinedButton(
                onClick = { onFollowingChange(!following) },
                enabled = !loading && !user.isFollowUpdating.value,
            ) { Text(stringResource(if (following) R.string.following else R.string.follow)) }
        }
        ItemRowSection(loading, user.items, onItemClick, placeholders)
    }
}

/** An item of a row: its image with name and brand, and its price; shimmering while loading. */
@Composable
fun MyListItemCell(item: MyListItem, loading: Boolean, onClick: () -> Unit, placeholders: PlaceholderState?) {
    // The whole cell shimmers only while loading; otherwise run returns the modifier unchanged.
    Column(Modifier.width(104.dp).clickable(enabled = !loading, onClick = onClick).run { if (loading) drawShimmer() else this }) {
        // aspectRatio(1f) keeps the image area square at the cell's 104 dp width, whether or not
        // the image is drawn.
        Box(Modifier.aspectRatio(1f).placeholder(loading)) {
            if (!loading) {
                // With no placeholders passed, a fresh buildTitleState() result serves as the icon
                // label.
                ItemImageCell(
                    item.imageUrl, item.name, item.isSoldOut, item.displayBrandName, false, item.superKangenText,
                    iconLabel = placeholders ?: buildTitleState(),
                )
            }
        }
        // The price block also gets the loading flag; a missing discount passes 0 as the maker's
        // suggested price.
        TelsaNoContent(
            telsaNoAmount = item.price,
            telsaNoTitle = item.telsaNoTitle,
            telsaNoBreakdown = item.telsaNoBreakdown,
            modifier = Modifier.padding(start = 4.dp, end = 4.dp, bottom = 4.dp),
            adTotalPriceInt = item.discount?.makerSuggestedPrice ?: 0,
            isLoading = loading,
        )
    }
}

/** The order setting card's icon and label; compact on tablets. */
@Composable
fun RowScope.ActionCardContent(icon: Int, text: String, compact: Boolean) {
    // Compact gives the 24 dp icon, otherwise 16 dp.
    Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(if (compact) 24.dp else 16.dp))
    Text(text, Modifier.padding(start = 8.dp))
}
