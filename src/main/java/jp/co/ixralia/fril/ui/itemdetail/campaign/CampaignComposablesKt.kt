/*
 * Builds the Compose pieces of the campaign detail screen: a top bar with a close action, a
 * content area chosen from uiState.isRefreshing, and the cards, panel, summary and entry rows that
 * the list shows. CampaignContent turns user actions into CampaignDetailEvent values for one
 * onAction sink. The cards and rows call their own lambdas, some with the names or URLs they hold.
 * horizontalPadding and smallSpacing are internal so other files in the package can match the
 * layout, while the other sizes and the grey background stay private. Several rows set
 * LocalContentAlpha to 0.54f to dim secondary text, and amounts use a grouped "#,###" format.
 */
package jp.co.ixralia.fril.ui.itemdetail.campaign

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.campaign.PolicyLinkClickListener
import app.campaign.ToggleContents
import app.itemdetail.ItemDetailPayload
import app.theme.AppColors
import app.ui.AutoSizeText
import app.ui.state.KaimawariRakumaEntryState
import app.ui.state.RakutenBackState
import app.ui.state.SettingsStateHolder
import app.ui.state.TelsaNoSummaryUiState
import java.text.DecimalFormat
import jp.co.ixralia.fril.R

/**
 * Fill behind the whole screen column in CampaignContent; the cards, logo and summary rows paint
 * white over it.
 */
private val backgroundColor = Color(0xFFEAEAEA)

/**
 * Also used as a vertical step: CampaignPanel's top padding is horizontalPadding * 2 = 32.dp, and
 * ChevronToggle's top padding is 16 + 4 = 20.dp.
 */
internal val horizontalPadding = 16.dp
/**
 * Height of CampaignCard's drawn header frame row and of its bottom image strip.
 */
private val iconSize = 40.dp
/**
 * Corner radius of the bordered shapes, and a small unit added to horizontalPadding in several
 * paddings.
 */
internal val smallSpacing = 4.dp
/**
 * Height of CampaignDetailSection's frame row and bottom strip, 5.dp taller than CampaignCard's.
 */
private val rowHeight = 45.dp

@Composable
private fun CampaignHeader(onCloseClick: () -> Unit) {
    // Tapping the close icon only calls onCloseClick; CampaignContent maps that to NavigateUp.
    TopAppBar(
        title = { Text(stringResource(2131952949)) },
        navigationIcon = {
            IconButton(onClick = onCloseClick) { Icon(Icons.Filled.Close, contentDescription = null) }
        },
        backgroundColor = Color.White,
    )
}

@Composable
private fun ActionButton(
    enabled: Boolean,
    onAction: () -> Unit
) {
    // The size is fixed at 144 x 40 dp, so a long label gets no extra room. Callers block an entry
    // only by passing enabled = false, as CampaignDetailSection does for a campaign with an error.
    Button(
        onClick = onAction,
        modifier = Modifier.size(144.dp, 40.dp),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.Secondary)
    ) {
        Text(text = stringResource(R.string.campaign_entry))
    }
}

@Composable
private fun CampaignNotice(message: String) {
    // Padding is applied on both sides of the border. The outer 16.dp keeps the box off the edges,
    // and the inner 8.dp spaces the text from the 1.dp border, which has the same secondary color
    // as the text.
    Text(
        text = message,
        modifier = Modifier
            .padding(horizontalPadding)
            .border(1.dp, AppColors.Secondary, RoundedCornerShape(smallSpacing))
            .padding(8.dp),
        color = AppColors.Secondary,
        style = MaterialTheme.typography.caption
    )
}

/**
 * Holds no state and only reports taps through onExpandToggle, so the caller must flip isExpanded
 * for the label, the arrow and the note to change.
 */
@Composable
fun ChevronToggle(
    isExpanded: Boolean,
    onExpandToggle: () -> Unit
) {
    // Box and note are both emitted into the caller's layout, so inside CampaignPanel's Column the
    // note becomes the next child of that Column.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = smallSpacing)
            .padding(top = horizontalPadding + smallSpacing, bottom = smallSpacing),
        contentAlignment = Alignment.TopEnd
    ) {
        Row(
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .clickable(role = Role.Button) { onExpandToggle() }
        ) {
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                Text(
                    text = if (isExpanded) stringResource(2131951826) else stringResource(2131952524),
                    style = MaterialTheme.typography.caption
                )
                Icon(
                    imageVector = if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .padding(start = 3.dp)
                )
            }
        }
    }
    // The note sits outside the end-aligned Box, so it gets its own full-width line below the
    // toggle.
    if (isExpanded) {
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Text(
                text = stringResource(R.string.campaign_panel_note),
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/**
 * actions goes to CampaignTitle's refresh button and linkActions to the policy link. isDismissed
 * is passed straight through as ChevronToggle's isExpanded, with compositeActions as its tap
 * handler.
 */
@Composable
internal fun CampaignPanel(
    isDismissed: Boolean,
    actions: () -> Unit,
    linkActions: (String) -> Unit,
    compositeActions: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .padding(top = horizontalPadding * 2)
    ) {
        CampaignTitle(actions)
        CampaignInfoContent(linkActions)
        ChevronToggle(isDismissed, compositeActions)
    }
}

/**
 * paidDeductionMaxValue is shown exactly as given, with no formatting here. The entry button is
 * always enabled and calls actions.
 */
@Composable
internal fun CampaignCard(
    paidDeductionMaxValue: String,
    campaignName: String,
    actions: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = horizontalPadding)
            .border(1.dp, AppColors.border, RoundedCornerShape(smallSpacing))
    ) {
        // Drawn in drawBehind, stretched to the row's size in whole pixels, so the aspect ratio is
        // not kept. For example, a 360.6 x 105 px row draws it at 360 x 105, since toInt
        // truncates.
        val frameImage = ImageBitmap.imageResource(2131231424)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(iconSize)
                .drawBehind {
                    drawImage(
                        image = frameImage,
                        dstSize = IntSize(size.width.toInt(), size.height.toInt())
                    )
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The inner row is merged for accessibility, so the badge, caption, amount and suffix
            // read as one phrase. The outer row centers it.
            Row(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(2131230868),
                    contentDescription = stringResource(2131952075)
                )
                Text(
                    text = stringResource(2131952080),
                    modifier = Modifier.padding(start = 6.dp),
                    style = MaterialTheme.typography.subtitle2.copy(color = AppColors.Secondary, fontWeight = FontWeight.Bold)
                )
                // maxLines = 1 keeps the large 28.sp amount on a single line inside the
                // fixed-height frame row.
                Text(
                    text = paidDeductionMaxValue,
                    modifier = Modifier.padding(start = 6.dp),
                    color = AppColors.Secondary,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
                Text(
                    text = stringResource(2131952082),
                    maxLines = 1,
                    style = MaterialTheme.typography.subtitle2.copy(color = AppColors.Secondary, fontWeight = FontWeight.Bold)
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp)
                .padding(vertical = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name all the width the fixed-size button leaves, so a long name
            // wraps instead of pushing the button aside.
            Text(
                text = campaignName,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 18.dp),
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)
            )
            ActionButton(enabled = true, onAction = actions)
        }
        // FillBounds stretches the strip image to full width and iconSize height without keeping
        // its ratio.
        Image(
            painter = painterResource(2131231423),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(iconSize),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * The header comes first, then ToggleContents decides the rest from uiState.isRefreshing. Every
 * action leaves through onAction.
 */
@Composable
internal fun CampaignContent(
    uiState: SettingsStateHolder,
    onAction: (CampaignDetailEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // The close tap has no effect here; it only sends NavigateUp to onAction.
        CampaignHeader(onCloseClick = { onAction(CampaignDetailEvent.NavigateUp) })
        // While a load runs the bar shows in place of the list.
        ToggleContents(uiState, onAction).Content(uiState.isRefreshing.value)
    }
}

/** The campaign list: the rows [contents] adds, in one lazy column. */
@Composable
internal fun ContentBox(contents: (LazyListScope) -> Unit) {
    // The trailing () invokes, within this composition, whatever CampaignScreenContent(contents)
    // returns.
    CampaignScreenContent(contents)()
}

/**
 * One dimmed caption row per entry. The title takes the remaining width and ends in an ellipsis
 * when too long, and the point amount sits at the end.
 */
@Composable
private fun CampaignEntryRow(
    state: ItemDetailPayload.Entry
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            // TelsaNoCampaign entries show their name alone, with no rate.
            val title = if (state is ItemDetailPayload.TelsaNoCampaign) {
                state.name
            } else {
                // Entries that are not cash-back campaigns build their title from the name and rate
                // through a format string resource.
                stringResource(2131952929, state.name, state.rate)
            }
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.caption
            )
            // Groups thousands, e.g. pointAmount 12345 becomes "12,345" under a default locale
            // that groups with commas. A new DecimalFormat is built on each recomposition.
            Text(
                text = DecimalFormat("#,###").format(state.pointAmount),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * A logo chosen per subtype, then a label and a status text on one line. The entries are listed
 * beneath only when state.hasError() is false.
 */
@Composable
internal fun CampaignLogo(
    state: RakutenBackState
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = smallSpacing + horizontalPadding)
            .padding(top = smallSpacing + horizontalPadding)
    ) {
        // The when over RakutenBackState has no else, so each new subtype must add both a logo
        // and a label branch.
        val logo = when (state) {
            is RakutenBackState.RakutenPointUiStateBackCompleted -> 2131231022
            is RakutenBackState.TorreLioUiStateBackCompleted -> R.drawable.ic_rcash_logo
        }
        Image(
            painter = painterResource(logo),
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp)
        )
        Column {
            Row {
                // Label strings come from the Context directly rather than from stringResource.
                val context = LocalContext.current
                val label = when (state) {
                    is RakutenBackState.RakutenPointUiStateBackCompleted -> context.getString(2131952947)
                    is RakutenBackState.TorreLioUiStateBackCompleted -> context.getString(2131952944)
                }
                Text(
                    text = label,
                    modifier = Modifier.weight(1f),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                // An error state shows 12.sp regular-weight text at 0.54 alpha. Otherwise the text
                // is bold 14.sp at 0.87 alpha.
                CompositionLocalProvider(LocalContentAlpha provides if (state.hasError()) 0.54f else 0.87f) {
                    Text(
                        text = state.toDisplayText(LocalContext.current),
                        fontSize = if (state.hasError()) 12.sp else 14.sp,
                        fontWeight = if (state.hasError()) null else FontWeight.Bold
                    )
                }
            }
            // With an error, the entries are skipped whatever getEntries() would return.
            if (!state.hasError()) {
                Spacer(modifier = Modifier.height(8.dp))
                // Rows follow the order getEntries() returns. An empty list leaves only the 8.dp
                // spacer.
                for (entry in state.getEntries()) {
                    CampaignEntryRow(entry)
                }
            }
        }
    }
}

/**
 * A centered text button that calls onRefreshClick; CampaignPanel passes its actions lambda in
 * here.
 */
@Composable
private fun CampaignTitle(onRefreshClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        TextButton(
            onClick = onRefreshClick
        ) {
            Text(text = stringResource(R.string.campaign_refresh))
        }
    }
}

/**
 * White row with a bold caption that takes the spare width on the left, and the total in large
 * secondary text on the right.
 */
@Composable
internal fun CampaignSummaryRow(
    state: TelsaNoSummaryUiState
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(2131952077),
            modifier = Modifier.weight(1f),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        val context = LocalContext.current
        // Only a positive total gets the formatted amount and rate text; zero or a negative
        // total shows a bare "0" with no rate.
        val pointText = if (state.totalAmount > 0) {
            // For example, totalAmount 1500 becomes "1,500", passed as the first format argument
            // with returnRate as the second. The string resource decides how they are joined.
            context.getString(2131952076, DecimalFormat("#,###").format(state.totalAmount), state.returnRate)
        } else {
            "0"
        }
        Text(
            text = pointText,
            color = AppColors.Secondary,
            style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
        )
    }
}

/**
 * Bordered like CampaignCard, but with one block per element of value.campaigns between the frame
 * header and the bottom strip. Each block's button sends (unenteredName, entryUrl) to actions and
 * is disabled whenever that campaign's error is non-empty.
 */
@Composable
internal fun CampaignDetailSection(
    value: KaimawariRakumaEntryState,
    actions: (String, String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = horizontalPadding)
            .border(1.dp, AppColors.border, RoundedCornerShape(smallSpacing))
    ) {
        // Same stretched-frame drawing as CampaignCard, but at rowHeight instead of iconSize.
        val frameImage = ImageBitmap.imageResource(2131231524)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(rowHeight)
                .drawBehind {
                    drawImage(
                        image = frameImage,
                        dstSize = IntSize(size.width.toInt(), size.height.toInt())
                    )
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(2131230868),
                    contentDescription = stringResource(2131952075)
                )
                // Both captions go through AutoSizeText with a 10.sp minFontSize, while the amount
                // between them stays a fixed 28.sp.
                AutoSizeText(
                    text = stringResource(2131952079),
                    minFontSize = 10.sp,
                    modifier = Modifier.padding(start = 6.dp),
                    style = MaterialTheme.typography.subtitle2.copy(color = AppColors.Secondary, fontWeight = FontWeight.Bold)
                )
                // Unlike CampaignCard, the amount arrives as a number and is formatted here, e.g.
                // maxValue 3000 shows as "3,000" under a comma-grouping locale.
                Text(
                    text = DecimalFormat("#,###").format(value.maxValue),
                    modifier = Modifier.padding(horizontal = 2.dp),
                    color = AppColors.Secondary,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                )
                AutoSizeText(
                    text = stringResource(2131952081),
                    minFontSize = 10.sp,
                    style = MaterialTheme.typography.subtitle2.copy(color = AppColors.Secondary, fontWeight = FontWeight.Bold)
                )
            }
        }
        // An empty campaigns list leaves just the header frame and the bottom strip inside the
        // border.
        for (campaign in value.campaigns) {
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 18.dp)
                        .padding(vertical = 24.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 4.dp),
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = campaign.itemName,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(2131231022),
                                contentDescription = stringResource(2131952947),
                                tint = AppColors.Secondary
                            )
                            val context = LocalContext.current
                            // earningPoints is grouped and telsaNoRate is passed as its
                            // toString(), both into one format resource.
                            val amountText = context.getString(
                                2131952074,
                                DecimalFormat("#,###").format(campaign.earningPoints),
                                campaign.telsaNoRate.toString()
                            )
                            Text(
                                text = amountText,
                                style = MaterialTheme.typography.body1.copy(color = AppColors.Secondary, fontWeight = FontWeight.Bold)
                            )
                        }
                    }
                    // The lambda captures this loop's campaign, so each button reports its own
                    // unenteredName and entryUrl.
                    ActionButton(
                        enabled = campaign.error.isEmpty(),
                        onAction = { actions(campaign.unenteredName, campaign.entryUrl) }
                    )
                }
                // This is the inverse of the button's enabled test, so a disabled button always
                // has its error text shown below it.
                if (campaign.error.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    CampaignNotice(campaign.error)
                }
            }
        }
        Image(
            painter = painterResource(2131231523),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(rowHeight),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * A bold grey heading, then four rows, each led by the same marker string aligned to its text. The
 * third row embeds a clickable link that reaches onLinkClick.
 */
@Composable
fun CampaignInfoContent(
    onLinkClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
    ) {
        Text(
            text = stringResource(2131952938),
            color = Color.Gray,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Row(modifier = Modifier.padding(top = 8.dp)) {
            // Both texts use alignByBaseline, so the marker lines up with the item text's first
            // baseline.
            Text(text = stringResource(2131952930), modifier = Modifier.alignByBaseline())
            // A bold lead-in and the plain text that follows share one annotated string, so they
            // wrap as one paragraph.
            val text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(2131952931))
                }
                append(stringResource(2131952932))
            }
            Text(text = text, modifier = Modifier.alignByBaseline())
        }
        Row {
            Text(text = stringResource(2131952930), modifier = Modifier.alignByBaseline())
            Text(
                text = stringResource(2131952933),
                modifier = Modifier.alignByBaseline(),
                fontSize = 14.sp
            )
        }
        Row {
            Text(text = stringResource(2131952930), modifier = Modifier.alignByBaseline())
            val text = buildAnnotatedString {
                append(stringResource(2131952934))
                val linkText = stringResource(2131952935)
                // Only the linkText span is clickable. Taps on it go to a PolicyLinkClickListener
                // built around onLinkClick.
                withLink(
                    LinkAnnotation.Clickable(
                        tag = "",
                        linkInteractionListener = PolicyLinkClickListener(onLinkClick)
                    )
                ) {
                    append(linkText)
                }
                append(stringResource(2131952936))
            }
            Text(
                text = text,
                modifier = Modifier.alignByBaseline(),
                fontSize = 14.sp
            )
        }
        // This row's text is 14.sp like the second and third rows; the first row's text keeps the
        // default size.
        Row {
            Text(text = stringResource(2131952930), modifier = Modifier.alignByBaseline())
            Text(
                text = stringResource(2131952937),
                modifier = Modifier.alignByBaseline(),
                fontSize = 14.sp
            )
        }
    }
}
