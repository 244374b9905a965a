/*
 * Builds the Compose pieces of a listing form: a two-button confirm bar, item text and option
 * rows, an authenticity checkbox with an inline link, a horizontally scrolling thumbnail strip,
 * and a terms section with clickable phrases. Most pieces take plain values and callbacks and hold
 * no state of their own, and ImageGrid keeps only its remembered scroll state. Links are built by
 * appending a formatted string to an AnnotatedString and then attaching LinkAnnotation.Clickable
 * ranges found by index, so each range must point into the text that was appended. PaddedBox is
 * the shared row wrapper that merges child semantics.
 */
package app.exhibit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.ActionCard
import design.ActionCardBordered
import design.AlertAction
import design.AlertActionButton
import design.AlertSize
import design.AlertType
import design.BodyText
import design.NetworkImage
import design.rememberNetworkImagePainter
import jp.co.ixralia.fril.ui.components.drawVerticalScrollbar
import theme.AppTextSize
import app.theme.ColorPalette
import theme.linkStyles
import theme.screenHorizontalPadding

/**
 * Thumbnail edge length, turned into dp where ImageGrid sizes each image.
 */
val ThumbnailSize = 72f

val DefaultColor = ColorPalette.Default

@Composable
fun ConfirmBar(
    buttonTitle: String,
    enabled: Boolean,
    visible: Boolean,
    onConfirmClick: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Each child gets weight 1f, so the back and confirm buttons split the width equally, with 8dp
    // between them.
    Row(
        modifier = modifier
            .padding(horizontal = screenHorizontalPadding())
            .padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The back button is enabled only while visible is false, so it cannot be pressed while
        // the confirm card is shown.
        ActionCardBordered(
            onClick = onBackClick,
            enabled = !visible,
            modifier = Modifier.weight(1f),
        ) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
        ActionCard(
            onClick = onConfirmClick,
            enabled = enabled,
            visible = visible,
            modifier = Modifier.weight(1f),
        ) {
            Text(text = buttonTitle)
        }
    }
}

/**
 * Renders one PaddedBox row with 16dp padding for each option of uiState.item(), in list order. An
 * empty options list renders an empty Column.
 */
@Composable
fun ItemList(uiState: SalesFormState, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
    ) {
        uiState.item().options.forEach { option ->
            PaddedBox(padding = PaddingValues(16.dp)) {
                Text(text = option.name)
            }
        }
    }
}

@Composable
fun AuthenticityCheckbox(
    authenticityMessageType: AuthenticityMessageType,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // toggleable sits on the whole row with Role.Checkbox, so a tap anywhere on the row calls
    // onCheckedChange with the inverted value. The horizontal and 28dp bottom padding come before
    // it and stay outside the touch area, while the 2dp vertical padding comes after it and is
    // inside.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = screenHorizontalPadding())
            .padding(bottom = 28.dp)
            .toggleable(value = checked, role = Role.Checkbox, onValueChange = onCheckedChange)
            .padding(vertical = 2.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onCheckedChange is null, so the Checkbox only shows state and the row's toggleable
        // handles input and accessibility.
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier.size(16.dp),
        )
        // The when covers both enum values, so it yields a prefix for every message type, and that
        // prefix is then sent to onLinkClick.
        val prefix = when (authenticityMessageType) {
            AuthenticityMessageType.PRE_AUTHENTICITY -> stringResource(2131952321)
            AuthenticityMessageType.POST_AUTHENTICITY -> stringResource(2131952320)
        }
        val text = prefix + stringResource(2131952322)
        // The prefix is appended first, so its indices in the full text equal its own indices. The
        // end is exclusive, so a 10-character prefix gets a link over indices 1 until 9.
        val checkboxText = buildAnnotatedString {
            append(text)
            // リンク範囲は接頭辞の先頭と末尾の1文字を除く
            addLink(
                LinkAnnotation.Clickable(
                    tag = "",
                    styles = linkStyles(),
                    linkInteractionListener = { onLinkClick(prefix) },
                ),
                1,
                prefix.length - 1,
            )
        }
        Text(
            text = checkboxText,
            style = MaterialTheme.typography.caption.copy(
                fontSize = AppTextSize.Small,
                fontWeight = FontWeight.Bold,
            ),
            modifier = Modifier.padding(start = 8.dp),
        )
    }
}

@Composable
fun ItemCard(
    uiState: SalesFormState,
    item: DetailSearchState.Item,
    modifier: Modifier = Modifier
) {
    PaddedBox(
        modifier = modifier,
        padding = PaddingValues(16.dp),
    ) {
        Text(text = item.title)
    }
}

/**
 * Always lays out ten thumbnail slots, whatever the size of images. With three images, slots 3 to
 * 9 get a null uri and are still clickable, reporting their slot index.
 */
@Composable
fun ImageGrid(
    images: List<String>,
    onImageClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same scrollState drives horizontalScroll and is passed to drawVerticalScrollbar, so the
    // scrollbar reads the live scroll position.
    val scrollState = rememberScrollState()
    Row(
        modifier = modifier
            .drawVerticalScrollbar(scrollState)
            .horizontalScroll(scrollState)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        for (i in 0..9) {
            // 画像がなければ null をそのまま渡す
            val imageUri = images.getOrNull(i)

            NetworkImage(
                rememberNetworkImagePainter(imageUri),
                contentDescription = null,
                modifier = Modifier
                    .size(ThumbnailSize.dp)
                    .clickable { onImageClick(i) },
            )
        }
    }
}

/**
 * Shows a bold caption label followed by a caption sentence in which the linkText phrase is
 * clickable and reports linkText to onClick.
 */
@Composable
private fun LinkText(
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val linkText = stringResource(2131952707)
    val styles = linkStyles()
    val annotatedText = buildAnnotatedString {
        val text = stringResource(2131952615, linkText)
        append(text)
        // indexOf finds the first occurrence of linkText in the formatted sentence. If it starts
        // at 12 and is 5 characters long, the link covers 12 until 17.
        val start = text.indexOf(linkText)
        addLink(
            LinkAnnotation.Clickable(
                tag = "",
                styles = styles,
                linkInteractionListener = { onClick(linkText) },
            ),
            start,
            start + linkText.length,
        )
    }
    // Both Texts align by FirstBaseline, so the bold label and the normal caption share a baseline
    // even if their line heights differ.
    Row(modifier = modifier) {
        Text(
            text = stringResource(2131952617),
            modifier = Modifier.alignBy(FirstBaseline),
            style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Bold),
        )
        Text(
            text = annotatedText,
            modifier = Modifier.alignBy(FirstBaseline),
            style = MaterialTheme.typography.caption,
        )
    }
}

/**
 * Provides a content alpha of 0.54 around an empty full-width Box, which has no children that
 * could read it.
 */
@Composable
private fun DimOverlay(modifier: Modifier = Modifier) {
    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
        Box(modifier = modifier.fillMaxWidth())
    }
}

@Composable
fun ContentSection(
    uiState: SalesFormState,
    uiStateHolder: AlertStateHolder,
    modifier: Modifier = Modifier
) {
    // The alpha and caption style provided below reach only the composables inside DialogContainer
    // that read LocalContentAlpha or LocalTextStyle. ItemList keeps the outer defaults.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        PaddedBox {
            ItemList(uiState)
        }
        CompositionLocalProvider(
            LocalContentAlpha provides 0.54f,
            LocalTextStyle provides MaterialTheme.typography.caption,
        ) {
            DialogContainer(uiStateHolder)
        }
    }
}

@Composable
fun Footer(
    uiStateHolder: AlertStateHolder,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        PaddedBox {
            DialogContainer(uiStateHolder)
        }
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            DimOverlay()
        }
    }
}

/**
 * The padding covers start, end and bottom only, so the button sits flush with whatever is above
 * it.
 */
@Composable
fun InfoButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    AlertActionButton(
        type = AlertType.Info,
        text = stringResource(2131953111),
        modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        size = AlertSize.Medium,
        action = AlertAction.Move,
        onClick = onClick,
    )
}

/**
 * Draws the title of the given TitleSource with the content alpha lowered to 0.54.
 */
@Composable
fun TypeOverlay(
    type: DetailSearchState.TitleSource,
    modifier: Modifier = Modifier,
) {
    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
        Text(text = type.title, modifier = modifier)
    }
}

/**
 * visible controls three things together: the 80dp minimum height with vertical centering, the
 * bold leading label, and the LinkText row for the outsourcing list. The rule and terms-of-use
 * links are always shown.
 */
@Composable
fun TermsSection(
    visible: Boolean,
    onRuleClick: (String) -> Unit,
    onTermsOfUseClick: (String) -> Unit,
    onOutsourcingListClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val paddedModifier = modifier.padding(horizontal = screenHorizontalPadding(), vertical = 16.dp)
    Column(
        modifier = if (visible) {
            paddedModifier
                .heightIn(min = 80.dp)
                .wrapContentHeight(Alignment.CenterVertically)
        } else {
            paddedModifier
        },
    ) {
        Row {
            if (visible) {
                Text(
                    text = stringResource(2131952617),
                    modifier = Modifier.alignBy(FirstBaseline),
                    style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Bold),
                )
            }
            val ruleText = stringResource(2131953092)
            val termsOfUseText = stringResource(2131951888)
            val styles = linkStyles()
            val annotatedText = buildAnnotatedString {
                // Both phrases are substituted into one formatted string, and each link range
                // comes from indexOf on that result. Each matches the first occurrence only, so if
                // one phrase also appears inside the other, the link may land on the wrong span.
                val text = stringResource(2131952616, ruleText, termsOfUseText)
                append(text)
                val ruleStart = text.indexOf(ruleText)
                addLink(
                    LinkAnnotation.Clickable(
                        tag = "",
                        styles = styles,
                        linkInteractionListener = { onRuleClick(ruleText) },
                    ),
                    ruleStart,
                    ruleStart + ruleText.length,
                )
                val termsOfUseStart = text.indexOf(termsOfUseText)
                addLink(
                    LinkAnnotation.Clickable(
                        tag = "",
                        styles = styles,
                        linkInteractionListener = { onTermsOfUseClick(termsOfUseText) },
                    ),
                    termsOfUseStart,
                    termsOfUseStart + termsOfUseText.length,
                )
            }
            Text(
                text = annotatedText,
                modifier = Modifier.alignBy(FirstBaseline),
                style = MaterialTheme.typography.caption,
            )
        }
        if (visible) {
            LinkText(onOutsourcingListClick)
        }
    }
}

/**
 * ItemName shows the name as plain Text. ItemDescription shows the description through BodyText in
 * the current content color at 0.54 alpha.
 */
@Composable
fun TextItem(
    uiState: SalesFormState,
    item: DetailSearchState.TextItemKind,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.padding(16.dp),
    ) {
        // The when covers both TextItemKind values, so text is always a value read from
        // uiState.item().
        val text = when (item) {
            DetailSearchState.TextItemKind.ItemName -> uiState.item().name
            DetailSearchState.TextItemKind.ItemDescription -> uiState.item().description
        }
        if (item == DetailSearchState.TextItemKind.ItemDescription) {
            BodyText(text, null, null, LocalContentColor.current.copy(alpha = 0.54f), 0, 0, null, null)
        } else {
            Text(text = text)
        }
    }
}

/**
 * Despite taking a padding, PaddedBox lays children out as a Row with 8dp spacing and vertical
 * centering.
 */
@Composable
private fun PaddedBox(
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(0.dp),
    content: @Composable RowScope.() -> Unit
) {
    // semantics(mergeDescendants = true) comes before padding, so accessibility services treat the
    // padded row and all its children as a single node.
    Row(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .padding(padding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}
