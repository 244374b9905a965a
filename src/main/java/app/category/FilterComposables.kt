/*
 * Small Compose building blocks for the category filter: a checkbox row, a clear label, a
 * clickable category row with an icon, and a suggestion row that shows the parent path above the
 * name. Each one takes its click handler from the caller and places the caller's modifier before
 * its own clickable, sizing and padding modifiers. The two list rows share a 48dp minimum height
 * and ListDimens.borderWidth horizontal padding.
 */
package app.category

import jp.co.ixralia.fril.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.itemdetail.Category
import app.itemdetail.CategoryWithParents
import app.theme.ListDimens
import app.ui.CheckboxRow
import app.ui.LabelledText

@Composable
internal fun CategoryCheckbox(
    categoryName: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    CheckboxRow(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier) {
        // TextContent is built from the name and then invoked as the row's label content.
        TextContent(categoryName)()
    }
}

@Composable
internal fun ClearButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The clickable modifier sits on the label itself, so taps register only on the text area.
    LabelledText(
        text = stringResource(R.string.label_search_clear),
        modifier = modifier.clickable(onClick = onClick)
    )
}

@Composable
internal fun CategoryItem(
    category: Category,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The 48dp minimum height keeps the row a usable touch target even when the name is short.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .padding(horizontal = ListDimens.borderWidth, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 20dp icon is decorative and has no content description.
        AsyncImage(
            model = category.imageUrl,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        // A null name shows as an empty string instead of failing.
        Text(text = category.name.orEmpty())
    }
}

@Composable
internal fun SuggestionItem(
    item: CategoryWithParents,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .padding(horizontal = ListDimens.borderWidth, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The breadcrumb is dimmed to 0.54 content alpha so the category name below stands out.
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            BreadcrumbContent(item)()
        }
        Text(text = item.category.name.orEmpty())
    }
}
