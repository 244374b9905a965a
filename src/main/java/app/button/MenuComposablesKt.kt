/*
 * Builds the Compose pieces of a menu screen: a guide list box, a full-width action card, section
 * headers, two kinds of clickable item rows and a row of option buttons. ScreenPadding is the
 * shared horizontal inset that lines most of these up. Clicks go back to the caller only through
 * the lambdas passed in. DetailRow hands its callback to OptionList, which makes one OptionButton
 * per LabelSource entry, and each button calls it with its own entry.
 */
package app.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ButtonSize
import app.theme.ColorDefaults
import app.theme.ColorPalette
import app.theme.ListDimens
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Card
import app.ui.ActionCard

// Horizontal inset shared by the menu rows.
val ScreenPadding: Dp = 16.dp

/** The pre-page's guide list under its top bar; each row sends its action to [onSelect]. */
@Composable
fun ClickableCard(onSelect: (ListingGuideAction) -> Unit, modifier: Modifier = Modifier) {
    // FillBoxContent(onSelect) returns a composable function, and the trailing () calls it at
    // once, so its content is placed inside this Box with the caller's modifier.
    Box(modifier) { FillBoxContent(onSelect)() }
}

/**
 * Both item rows put this 1.dp-wide divider after their weighted text column, so it sits at the
 * row's end.
 */
@Composable
fun DividerLine(
    modifier: Modifier = Modifier
) {
    // The 0.54 content alpha holds only inside this block; the description text in SettingsItemRow
    // uses the same value.
    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
        Divider(modifier = modifier.width(1.dp))
    }
}

@Composable
fun DetailRow(clickAction: (LabelSource) -> Unit, modifier: Modifier = Modifier) {
    // clickAction goes to OptionList unchanged, so pressing a button calls it with that button's
    // LabelSource.
    Card(
        modifier = modifier.background(Color.Transparent)
    ) {
        OptionList(itemSelect = clickAction)
    }
}

/**
 * The padding comes before fillMaxWidth, so the card fills the width left after the 16.dp inset on
 * each side.
 */
@Composable
fun ActionButton(
    clickAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Its label is the guide's button title (ListingGuideComposables.buttonLambda).
    ActionCard(
        onClick = clickAction,
        modifier = modifier
            .padding(horizontal = ScreenPadding)
            .padding(top = 16.dp)
            .fillMaxWidth(),
        buttonSize = ButtonSize.Small
    ) { Column(content = ListingGuideComposables.buttonLambda) }
}

@Composable
fun SectionHeader(
    text: String,
    modifier: Modifier = Modifier
) {
    // Its 24.dp top gap is larger than the 16.dp above each item row, which sets headers apart
    // from the rows below them.
    Text(
        text = text,
        modifier = modifier
            .padding(horizontal = ScreenPadding)
            .padding(top = 24.dp),
        style = MaterialTheme.typography.subtitle1.copy(
            fontWeight = FontWeight.SemiBold
        )
    )
}


@Composable
fun SettingsItemRow(
    clickAction: () -> Unit,
    item: ItemCodeType,
    modifier: Modifier = Modifier
) {
    // clickable comes after the top padding, so the 16.dp band above the row is outside the click
    // area; SimpleSettingsItemRow puts the padding after clickable, so there that band does
    // respond to clicks.
    Column(Modifier
        .fillMaxWidth()
        .then(modifier)
        .padding(top = 16.dp)
        .clickable(
            onClick = { clickAction() }
        )
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = ListDimens.rowPadding())
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon reuses the title string as its content description.
            Icon(
                imageVector = item.icon,
                contentDescription = stringResource(item.titleResId),
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp)
            )
            // weight(1f) gives the text column all the width left after the 24.dp icon with its
            // 16.dp gap and the trailing DividerLine.
            Column(
                Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Title
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(item.titleResId),
                        maxLines = 1,
                        style = MaterialTheme.typography.subtitle1
                    )
                    // The badge text is a fixed string resource named by its numeric id, so every
                    // row shows the same badge whatever the item is.
                    Text(
                        text = stringResource(2131952436),
                        modifier = Modifier
                            .background(ColorPalette.badgeBackground)
                            .padding(horizontal = 8.dp),
                        maxLines = 1,
                        style = MaterialTheme.typography.subtitle2.copy(
                            color = ColorPalette.badgeText
                        )
                    )
                }
                CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                    Text(
                        text = stringResource(item.descriptionResId),
                        style = MaterialTheme.typography.body2
                    )
                }
            }
            DividerLine()
        }

        // The 56.dp start inset is fixed, while the text starts at rowPadding() plus 24.dp plus
        // 16.dp, so the line starts where the text does only when rowPadding() is 16.dp.
        Divider(
            modifier = Modifier.padding(
                start = 56.dp,
                top = 16.dp
            )
        )
    }
}

@Composable
fun SimpleSettingsItemRow(
    clickAction: () -> Unit,
    item: ListingGuideType,
    modifier: Modifier = Modifier
) {
    // The spacedBy(16.dp) sets the bottom Divider 16.dp below the title row.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { clickAction() }
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = ScreenPadding)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(item.titleResId),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.subtitle1
            )
            DividerLine()
        }
        // Inset by ScreenPadding so the line starts where the title text starts.
        Divider(modifier = Modifier.padding(start = ScreenPadding))
    }
}

@Composable
fun OptionList(itemSelect: (LabelSource) -> Unit, modifier: Modifier = Modifier) {
    // IntrinsicSize.Max, together with fillMaxHeight on each button, makes every button as tall as
    // the tallest label; weight(1f) splits the width left after (n−1)×8.dp of gaps equally among
    // the n entries.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = ScreenPadding)
            .padding(top = 8.dp)
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Buttons follow the declaration order of LabelSource.
        LabelSource.entries.forEach {
            OptionButton(onClick = itemSelect,
                toAdd = it,
                modifier = Modifier.weight(1f).fillMaxHeight(1.0f))
        }
    }
}

@Composable
fun OptionButton(
    onClick: (LabelSource) -> Unit,
    toAdd: LabelSource,
    modifier: Modifier,
) {

    // The wrapper lambda binds toAdd, so one shared callback can tell the buttons apart. elevation
    // = null removes the shadow, and the 1.dp border outlines the button instead.
    Button(
        onClick = { onClick(toAdd) },
        modifier = modifier,
        elevation = null,
        border = BorderStroke(1.dp, ColorPalette.buttonBorder),
        colors = ColorDefaults.buttonColors(),
        contentPadding = PaddingValues(
            start = 11.dp,
            top = 11.dp,
            end = 11.dp,
            bottom = 11.dp
        ),

        content = {
            ButtonLabelContent(toAdd)()
        })
}
