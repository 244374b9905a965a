package jp.co.ixralia.fril.ui.itemdetail.campaign

import S0.j_2
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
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
import campaignstate.CampaignClickAction
import campaignstate.CampaignListUiState
import campaignstate.CampaignUiStateHolder
import campaignstate.PaymentMethodUiState
import campaignstate.PointSummaryUiState
import designsystem.AppIcons
import designsystem.AppSurface
import designsystem.AutoSizeText
import designsystem.FilledButton
import designsystem.MessageBox
import designsystem.MessageLevel
import designsystem.SheetHeader
import domain.CampaignType
import domain.ItemDetailPayload
import icons.ChevronDown
import icons.IcRcashLogo
import icons.IcRpointLogo
import java.text.DecimalFormat
import jp.co.ixralia.fril.R
import theme.AppColors
import theme.AppDefaults
import theme.AppFontFamilies
import theme.AppFontSizes
import unnamed.ChevronUp

private val backgroundColor = Color(0xFFEAEAEA)

private const val horizontalPadding = 16f
private const val iconSize = 40f
private const val smallSpacing = 4f
private const val rowHeight = 45f

@Composable
private fun CampaignHeader(onCloseClick: () -> Unit) {
    SheetHeader(stringResource(2131952949), onCloseClick, j_2.a(Modifier))
}

@Composable
private fun CampaignRetryCard(onAction: (CampaignClickAction) -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        AppSurface {
            // Retry is sent through the same click callback as every other action, so the caller
            // decides how to reload.
            TextButton(onClick = { onAction(CampaignClickAction.Retry) }) {
                Text(text = stringResource(R.string.campaign_retry))
            }
        }
    }
}

@Composable
private fun ActionButton(
    enabled: Boolean,
    onAction: () -> Unit
) {
    // The button has a fixed 144 x 40 dp size, so a long label is constrained to that box.
    FilledButton(
        onClick = onAction,
        modifier = Modifier.size(144.dp, 40.dp),
        enabled = enabled,
        colors = AppDefaults.buttonColors(AppColors.Accent)
    ) {
        Text(text = stringResource(R.string.campaign_entry))
    }
}

@Composable
private fun CampaignNotice(message: String) {
    // The notice is inset by the standard 16 dp on all sides.
    MessageBox(MessageLevel.Warning, message, Modifier.padding(horizontalPadding.dp))
}

@Composable
private fun ChevronToggle(
    isExpanded: Boolean,
    onExpandToggle: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = smallSpacing.dp)
            .padding(top = (horizontalPadding + smallSpacing).dp, bottom = smallSpacing.dp),
        contentAlignment = Alignment.TopEnd
    ) {
        Row(
            modifier = Modifier
                .semantics(mergeDescendants = true) {}
                .clickable(role = Role.Button) { onExpandToggle() }
        ) {
            // Content alpha 0.54 dims the toggle label and chevron to a secondary emphasis.
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                Text(
                    text = if (isExpanded) stringResource(2131951826) else stringResource(2131952524),
                    style = MaterialTheme.typography.j
                )
                Icon(
                    imageVector = if (isExpanded) AppIcons.ChevronUp else AppIcons.ChevronDown,
                    contentDescription = null,
                    modifier = Modifier
                        .size(16.dp)
                        .padding(start = 3.dp)
                )
            }
        }
    }
    // The extra note appears only while the panel is expanded and sits below the toggle row,
    // outside its clickable area.
    if (isExpanded) {
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Text(
                text = stringResource(R.string.campaign_panel_note),
                style = MaterialTheme.typography.j
            )
        }
    }
}

@Composable
private fun CampaignPanel(
    isExpanded: Boolean,
    onRefreshClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onExpandToggle: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding.dp)
            .padding(top = (horizontalPadding * 2).dp)
    ) {
        CampaignTitle(onRefreshClick)
        CampaignInfoContent(onLinkClick)
        ChevronToggle(isExpanded, onExpandToggle)
    }
}

@Composable
private fun CampaignEntryCard(
    pointText: String,
    title: String,
    onEntryClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.c)
            .padding(horizontal = horizontalPadding.dp)
            .border(1.dp, AppColors.Border, RoundedCornerShape(smallSpacing.dp))
    ) {
        // The bitmap is loaded during composition, outside drawBehind, because imageResource is
        // composable and the draw lambda is not.
        val frameImage = ImageBitmap.imageResource(2131231424)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(iconSize.dp)
                .drawBehind {
                    // The frame image is stretched to the exact row size, so its aspect ratio
                    // follows the row rather than the image.
                    drawImage(
                        image = frameImage,
                        dstSize = IntSize(size.width.toInt(), size.height.toInt())
                    )
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon and texts merge into one semantics node, so accessibility reads the points
            // line as a single item.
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
                    style = MaterialTheme.typography.g.copy(color = AppColors.Accent, fontWeight = FontWeight.i)
                )
                Text(
                    text = pointText,
                    modifier = Modifier.padding(start = 6.dp),
                    color = AppColors.Accent,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.i,
                    fontFamily = AppFontFamilies.Numeric,
                    maxLines = 1
                )
                Text(
                    text = stringResource(2131952082),
                    maxLines = 1,
                    style = MaterialTheme.typography.g.copy(color = AppColors.Accent, fontWeight = FontWeight.i)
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
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 18.dp),
                style = MaterialTheme.typography.i.copy(fontWeight = FontWeight.i)
            )
            // The single-entry card always enables its button, since this layout has no notice to
            // block entry.
            ActionButton(enabled = true, onAction = onEntryClick)
        }
        Image(
            painter = painterResource(2131231423),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(iconSize.dp),
            contentScale = ContentScale.f
        )
    }
}

@Composable
fun CampaignContent(
    uiStateHolder: CampaignUiStateHolder,
    clickAction: (CampaignClickAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        CampaignHeader(onCloseClick = { clickAction(CampaignClickAction.Close) })
        // The key is only the loading flag, so the fade runs when loading starts or ends, not when
        // uiState changes while already loaded.
        Crossfade(
            targetState = uiStateHolder.isLoading.value,
            animationSpec = tween(durationMillis = 400),
            label = "Crossfade"
        ) { isLoading ->
            if (isLoading) {
                // While loading, an empty box fills the space so the header stays in place and
                // nothing from the old state shows during the fade.
                Box(modifier = Modifier.fillMaxSize())
            } else {
                // uiState is read inside the non-loading branch, so a null state after loading
                // finishes shows the retry card instead of the content.
                val uiState = uiStateHolder.uiState.value
                if (uiState == null) {
                    CampaignRetryCard(onAction = clickAction)
                } else {
                    // The whole loaded body scrolls as one column, so the points row, logos,
                    // campaigns and panel move together.
                    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                        PointsRow(uiState.pointSummary)
                        uiState.paymentMethods.forEach { CampaignLogo(it) }
                        // The when covers Available and Single without an else; a new
                        // CampaignListUiState subtype breaks this call until it gets a branch.
                        when (val campaignList = uiState.campaignList) {
                            is CampaignListUiState.Available -> CampaignDetailSection(campaignList) { id, title ->
                                clickAction(CampaignClickAction.Entry(id, title))
                            }
                            is CampaignListUiState.Single -> CampaignEntryCard(campaignList.pointText, campaignList.title) {
                                // The Single card sends its own id and title with Entry, the same
                                // action the list sends for each of its campaigns.
                                clickAction(CampaignClickAction.Entry(campaignList.id, campaignList.title))
                            }
                        }
                        CampaignPanel(
                            isExpanded = uiState.isPanelExpanded,
                            onRefreshClick = { clickAction(CampaignClickAction.Refresh) },
                            onLinkClick = { clickAction(CampaignClickAction.OpenLink(it)) },
                            onExpandToggle = { clickAction(CampaignClickAction.TogglePanel) }
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun CampaignCard(
    state: ItemDetailPayload.Entry
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            val title = if (state is ItemDetailPayload.CampaignEntry) {
                state.label
            } else {
                // Entries that are not CampaignEntry build their title from the name and rate
                // through a format string resource.
                stringResource(2131952929, state.name, state.rate)
            }
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.j
            )
            // Applied round-buying campaigns show a fixed label instead of the point amount
            val isAppliedRoundBuy = state is ItemDetailPayload.CampaignEntry &&
                state.type == CampaignType.KAIMAWARI && state.isApplied
            val pointText = if (isAppliedRoundBuy) {
                stringResource(2131952946)
            } else {
                // The "#,###" pattern groups thousands, so 12345 points render as "12,345", and
                // zero renders as "0" rather than an empty string.
                DecimalFormat("#,###").format(state.pointAmount)
            }
            Text(
                text = pointText,
                fontSize = if (isAppliedRoundBuy) AppFontSizes.Caption else AppFontSizes.Body
            )
        }
    }
}

@Composable
private fun CampaignLogo(
    state: PaymentMethodUiState
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.c)
            .padding(horizontal = (smallSpacing + horizontalPadding).dp)
            .padding(top = (smallSpacing + horizontalPadding).dp)
    ) {
        // The when over PaymentMethodUiState has no else, so each new subtype must add both a logo
        // and a label branch.
        val logo = when (state) {
            is PaymentMethodUiState.Point -> AppIcons.IcRpointLogo
            is PaymentMethodUiState.Cash -> AppIcons.IcRcashLogo
        }
        Image(
            imageVector = logo,
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp)
        )
        Column {
            Row {
                val context = LocalContext.current
                val label = when (state) {
                    is PaymentMethodUiState.Point -> context.getString(2131952947)
                    is PaymentMethodUiState.Cash -> context.getString(2131952944)
                }
                Text(
                    text = label,
                    modifier = Modifier.weight(1f),
                    fontSize = AppFontSizes.Body,
                    fontWeight = FontWeight.i
                )
                // A disabled payment method shows its amount dimmed at 0.54 alpha in caption size;
                // an enabled one uses 0.87 alpha in bold body size.
                CompositionLocalProvider(LocalContentAlpha provides if (state.isDisabled) 0.54f else 0.87f) {
                    Text(
                        text = state.amountText(LocalContext.current),
                        fontSize = if (state.isDisabled) AppFontSizes.Caption else AppFontSizes.Body,
                        fontWeight = if (state.isDisabled) null else FontWeight.i
                    )
                }
            }
            // A disabled payment method lists no campaign entries, so its entries are skipped even
            // when the list is not empty.
            if (!state.isDisabled) {
                Spacer(modifier = Modifier.height(8.dp))
                for (entry in state.entries) {
                    CampaignCard(entry)
                }
            }
        }
    }
}

@Composable
private fun CampaignTitle(onRefreshClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        TextButton(
            onClick = onRefreshClick,
            colors = AppDefaults.textButtonColors()
        ) {
            Text(text = stringResource(R.string.campaign_refresh))
        }
    }
}

@Composable
private fun PointsRow(
    state: PointSummaryUiState
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.c)
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(2131952077),
            modifier = Modifier.weight(1f),
            fontSize = AppFontSizes.Body,
            fontWeight = FontWeight.i
        )
        val context = LocalContext.current
        // Only a positive balance gets the formatted amount and expiry text; zero or a negative
        // balance shows a bare "0" with no expiry.
        val pointText = if (state.point > 0) {
            context.getString(2131952076, DecimalFormat("#,###").format(state.point), state.expiryText)
        } else {
            "0"
        }
        Text(
            text = pointText,
            color = AppColors.Accent,
            fontFamily = AppFontFamilies.Numeric,
            style = MaterialTheme.typography.e.copy(fontWeight = FontWeight.i)
        )
    }
}

@Composable
private fun CampaignDetailSection(
    state: CampaignListUiState.Available,
    onDetailAction: (String, String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.c)
            .padding(horizontal = horizontalPadding.dp)
            .border(1.dp, AppColors.Border, RoundedCornerShape(smallSpacing.dp))
    ) {
        // Loaded during composition for the same reason as in the entry card; the draw lambda only
        // draws it.
        val frameImage = ImageBitmap.imageResource(2131231524)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(rowHeight.dp)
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
                AutoSizeText(
                    text = stringResource(2131952079),
                    modifier = Modifier.padding(start = 6.dp),
                    style = MaterialTheme.typography.g.copy(color = AppColors.Accent, fontWeight = FontWeight.i)
                )
                Text(
                    text = DecimalFormat("#,###").format(state.totalPoint),
                    modifier = Modifier.padding(horizontal = 2.dp),
                    color = AppColors.Accent,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.i,
                    fontFamily = AppFontFamilies.Numeric
                )
                AutoSizeText(
                    text = stringResource(2131952081),
                    maxFontSize = AppFontSizes.Small,
                    style = MaterialTheme.typography.g.copy(color = AppColors.Accent, fontWeight = FontWeight.i)
                )
            }
        }
        // Each campaign gets its own title row, amount and button; an empty list leaves only the
        // header and footer frame images.
        for (campaign in state.campaigns) {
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
                            text = campaign.title,
                            fontSize = AppFontSizes.Body,
                            fontWeight = FontWeight.i
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(2131231022),
                                contentDescription = stringResource(2131952947),
                                tint = AppColors.Accent
                            )
                            val context = LocalContext.current
                            // The amount string resource takes the grouped amount and the amount
                            // label as its two format arguments.
                            val amountText = context.getString(
                                2131952074,
                                DecimalFormat("#,###").format(campaign.amount),
                                campaign.amountLabel
                            )
                            Text(
                                text = amountText,
                                style = MaterialTheme.typography.i.copy(color = AppColors.Accent, fontWeight = FontWeight.i)
                            )
                        }
                    }
                    // The entry button is enabled only when the campaign has no notice; a
                    // non-empty notice disables it and shows the notice below instead.
                    ActionButton(
                        enabled = campaign.notice.isEmpty(),
                        onAction = { onDetailAction(campaign.id, campaign.title) }
                    )
                }
                // This check mirrors the enabled flag above, so every disabled button has a
                // visible notice explaining it.
                if (campaign.notice.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(12.dp))
                    CampaignNotice(campaign.notice)
                }
            }
        }
        Image(
            painter = painterResource(2131231523),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(rowHeight.dp),
            contentScale = ContentScale.f
        )
    }
}

@Composable
private fun CampaignInfoContent(
    onLinkClick: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
    ) {
        Text(
            text = stringResource(2131952938),
            color = AppColors.SubText,
            fontSize = AppFontSizes.Body,
            fontWeight = FontWeight.i
        )
        Row(modifier = Modifier.padding(top = 8.dp)) {
            // The same leading resource starts each info row, and all rows align by baseline so it
            // lines up with mixed-size text.
            Text(text = stringResource(2131952930), modifier = Modifier.alignByBaseline())
            val text = buildAnnotatedString {
                // Only the first part of this line is bold; the rest is appended without a style.
                withStyle(SpanStyle(fontWeight = FontWeight.i)) {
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
                fontSize = AppFontSizes.Body
            )
        }
        Row {
            Text(text = stringResource(2131952930), modifier = Modifier.alignByBaseline())
            val text = buildAnnotatedString {
                append(stringResource(2131952934))
                val linkText = stringResource(2131952935)
                withLink(
                    LinkAnnotation.Clickable(
                        tag = "",
                        styles = AppDefaults.linkStyles(),
                        linkInteractionListener = { onLinkClick((it as LinkAnnotation.Clickable).tag) }
                    )
                ) {
                    append(linkText)
                }
                append(stringResource(2131952936))
            }
            Text(
                text = text,
                modifier = Modifier.alignByBaseline(),
                fontSize = AppFontSizes.Body
            )
        }
        Row {
            Text(text = stringResource(2131952930), modifier = Modifier.alignByBaseline())
            Text(
                text = stringResource(2131952937),
                modifier = Modifier.alignByBaseline(),
                fontSize = AppFontSizes.Body
            )
        }
    }
}
