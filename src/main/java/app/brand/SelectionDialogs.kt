package app.brand

import jp.co.ixralia.fril.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import app.outlet3.Audience
import app.common2.viewModelHost
import app.theme.ListDimens
import app.ui.TextFieldImpl

@Composable
fun SearchBar(state: BrandSelectUiState,
                      onSelect: (String?) -> Unit,
                      onChange: (String?) -> Unit) {
    // Expansion lives only in this composable's remembered state, so it resets to collapsed when
    // the bar leaves composition.
    var expanded by remember {
        mutableStateOf(false)
    }
    if (!expanded) {
        // Collapsed: a single clickable row that switches to the text input
        Row(
            Modifier
                .clickable { expanded = true }
                .heightIn(min = 48.dp)
                .fillMaxWidth()
                .padding(horizontal = ListDimens.maxContentWidth),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.exposure_form_select_brand),
            )
        }
        // Returning early keeps the collapsed row from also drawing the text field and done button
        // below.
        return
    }
    // The controller may be absent, so hiding the keyboard is skipped when it is null.
    val keyboardController = LocalSoftwareKeyboardController.current
    Row(
        Modifier
            .padding(horizontal = ListDimens.maxContentWidth),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextFieldImpl(
                value = TextFieldValue(state.searchQuery, TextRange(state.searchQuery.length)),
                onValueChange = { onChange(it.text) },
                modifier = Modifier.weight(1f),
                textStyle = MaterialTheme.typography.titleLarge,
                placeholder = {
                    Text(
                            stringResource(R.string.tip_type_more_chars),
                    )
                },
                keyboardActions = KeyboardActions(onSearch = {}),
                maxLines = 5,
        )

        IconButton(
                onClick = {
                    onSelect.invoke(state.searchQuery)
                    keyboardController?.hide()
                },
        ) {
            Icon(Icons.Filled.Done, contentDescription = null)
        }
    }
}

@Composable
fun SelectionList(
    state: BrandSelectUiState,
    onDismiss: Function0<Unit>,
    onSelect: Function2<kotlin.Int, Audience?, kotlin.Unit>,
    onPrimaryAction: Function1<Audience?, Unit>,
    onSecondaryAction: Function1<Audience?, Unit>,
    onQueryChange: Function1<String?, Unit>,
    modifier: Modifier = Modifier,
    showFooter: Boolean,
) {
    val title = stringResource(R.string.exposure_form_brand_title)
    // Null is passed for the scaffold's sixth argument, and each picked item arrives as its index
    // together with its audience.
    SelectionScaffold(
        title,
        state,
        onDismiss,
        onQueryChange,
        modifier,
        null,
    ) { index: Int, audience: Audience? ->
        onSelect(index, audience)
        // Every selection reaches onSelect first; showFooter then picks exactly one of the two
        // actions, never both.
        if (showFooter) onPrimaryAction(audience) else onSecondaryAction(audience)
    }
}

/**
 * A dialog for selecting a brand.
 *
 * @param onDismissRequest Callback to dismiss the dialog.
 * @param selectionType Whether the dialog is used for a listing or another selection.
 * @param onSelect Callback receiving the selected result.
 */
@Composable
fun SelectionDialog(
        onDismissRequest: () -> Unit,
        selectionType: BrandSearchHost.BrandsViewMode,
        modifier: Modifier = Modifier,
        audience: Audience? = null,
        title: String = "",
        onSelect: (Int, String, Boolean) -> Unit = { _: Int, _: String, _: Boolean -> },

        ) {
    // The dialog's view model gets the title, mode and audience as its saved-state arguments, in a
    // host of its own that ends with the dialog.
    viewModelHost(savedArgs = remember(title, selectionType, audience) {
        SearchAnalyticsParams(title, selectionType, audience)
    }, keepAlive = false) {
        // Only the Listing mode lets a tap outside the dialog dismiss it; every other mode
        // requires an explicit dismiss.
        val q = selectionType == BrandSearchHost.BrandsViewMode.Listing
        ViewModelDialog(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            content = onSelect,
            dismissOnClickOutside = q,
        )
    }
}

/**
 * A dialog whose content is driven by a [BrandSearchHost] view model.
 * When no view model is passed, one is obtained from the current ViewModelStoreOwner.
 *
 * @param onDismissRequest Callback to dismiss the dialog.
 * @param modifier The modifier to be applied to the dialog's content.
 */
@Composable
fun ViewModelDialog(
    onDismissRequest: Function0<kotlin.Unit>,
    modifier: Modifier,
    viewModel: BrandSearchHost = viewModel(),
    content: Function3<kotlin.Int, kotlin.String, kotlin.Boolean, kotlin.Unit>,
    dismissOnClickOutside: kotlin.Boolean,
) {
    // The default view model comes from the enclosing ViewModelStoreOwner, so dialogs under the
    // same owner share one instance.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside),
    ) {
        BrandSelectDialogContent(viewModel, onDismissRequest, content, modifier, dismissOnClickOutside)
    }
}
