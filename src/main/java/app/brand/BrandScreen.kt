/*
 * Lays out the brand screen: a title, then a row with a dimmed caption and the search field, then
 * a body that crossfades by load state. The caller supplies the list content as a LazyListScope
 * extension, and BrandContentFrame runs it on the holder's brandList. A BrandGroupListContent2
 * instance fits that parameter directly, since Kotlin treats a receiver as the first argument. The
 * field reads searchQuery from the holder and only reports edits upward.
 */
package app.brand

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.material.OutlinedTextField
import app.ui.ActionBar
import app.ui.TitleText
import jp.co.ixralia.fril.R
import app.brand.BrandSearchUiState.LoadState2
import app.theme.ListDimens

@Composable
fun BrandListScreen(
    title: String,
    uiState: BrandSearchStateHolder,
    onReloadWhenError: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onSearchQuery: (Boolean) -> Unit = {},
    brandListContent: LazyListScope.(List<BrandSelectionGroup>) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        TitleText(
            title,
        )

        Row(
            modifier = Modifier
                .padding(horizontal = ListDimens.maxContentWidth)
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 0.54 alpha reaches only the title lambda, so the caption is dimmed and the
            // search field is not.
            CompositionLocalProvider(
                LocalContentAlpha provides 0.54f,
                content = BrandListComposables.titleLambda,
            )

            // Each focus change passes isFocused to onSearchQuery, which by default does nothing.
            BrandSearchField(
                uiState,
                onSearchQueryChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { onSearchQuery(it.isFocused) },
            )
        }

        // Switching between Loading, Error and Loaded fades over 400 ms. The branch reads the
        // animated contentState, so the outgoing layout stays during the fade.
        Crossfade(
            targetState = uiState.loadState,
            modifier = Modifier.fillMaxHeight(),
            animationSpec = tween(durationMillis = 400),
        ) { contentState ->
            when (contentState) {
                LoadState2.Loading -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }

                // On error the whole body becomes the retry bar, which calls onReloadWhenError.
                LoadState2.Error -> ActionBar(R.string.error_retry, onReloadWhenError, Modifier.fillMaxSize())

                // The list is built only in the Loaded state, so brandList is never read while
                // Loading or Error is shown.
                LoadState2.Loaded -> BrandContentFrame(
                    uiState = uiState,
                    modifier = Modifier.fillMaxSize(),
                    content = brandListContent,
                )
            }
        }
    }
}

@Composable
fun BrandContentFrame(
    uiState: BrandSearchStateHolder,
    modifier: Modifier = Modifier,
    content: LazyListScope.(List<BrandSelectionGroup>) -> Unit,
) {
    val listState = rememberLazyListState()
    // Back to the top of the list whenever a new state arrives
    LaunchedEffect(uiState) {
        // Jumps to the first item without animation. The effect restarts only when uiState differs
        // by equals from the previous key.
        listState.scrollToItem(0)
    }
    LazyColumn(state = listState, modifier = modifier) {
        // The groups come from the holder rather than a parameter.
        content(uiState.brandList)
    }
}

@Composable
fun BrandSearchField(
    uiState: BrandSearchStateHolder,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Search key runs the default Done action, because the query already reaches onValueChange
    // on every keystroke.
    OutlinedTextField(
        value = uiState.searchQuery,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = MaterialTheme.typography.subtitle1,
        placeholder = BrandListComposables.emptyLambda,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { defaultKeyboardAction(ImeAction.Done) }),
        singleLine = true,
    )
}
