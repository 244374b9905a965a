/*
 * Three composable sections of the email reception settings screen. Each reads
 * EmailReceptionSettingUiState or takes only callbacks, and passes user actions back through
 * lambdas without holding state of its own. The caller owns the state and decides what a click or
 * checkbox change does.
 */
package app.settings.compose

import jp.co.ixralia.fril.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.ui.CheckboxRowDefault
import app.ui.TitleText

@Composable
fun CampaignCheckboxSection(
    uiState: EmailReceptionSettingUiState,
    onCampaignChecked: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleText(text = stringResource(R.string.fril_email_reception_setting_title_item_campaign))
        // campaign is compared with true, so a null value shows the box unchecked. The new value
        // goes straight to onCampaignChecked, so the box only changes once the caller updates
        // uiState.
        CheckboxRowDefault(
            checked = uiState.campaign == true,
            onCheckedChange = onCampaignChecked,
            label = {
                BodyText(
                    text = AnnotatedString(stringResource(R.string.fril_email_reception_setting_description_receive_zerofril)),
                    modifier = Modifier,
                    textAlign = null,
                    color = Color.Unspecified,
                    lineHeight = 15,
                    style = MaterialTheme.typography.body2,
                    maxLines = Int.MAX_VALUE
                )
            }
        )
    }
}

@Composable
fun MagazineLinkButton(
    onMagazineClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes before padding, so the 16dp padding lies inside the touch area and the whole
    // row reacts to a tap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onMagazineClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Provides a content alpha of 0.87 to the hint inside this block only.
        CompositionLocalProvider(LocalContentAlpha provides 0.87f) {
            HintText(
                text = stringResource(R.string.fril_email_reception_setting_button_magazine),
                style = MaterialTheme.typography.caption.copy(color = ColorPalette.link, textDecoration = TextDecoration.Underline)
            )
        }
    }
}

@Composable
fun EmailChangeHelpSection(uiState: EmailReceptionSettingUiState, onClickEmailChangeHelp: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleText(text = stringResource(R.string.fril_email_reception_setting_title_item_important_message))
        CompositionLocalProvider(LocalContentAlpha provides 0.87f) {
            // TitleTextContent(uiState.mail) returns a composable lambda, which the trailing ()
            // calls in place.
            TitleTextContent(uiState.mail)()
        }
        // The hint appears only while the email is unconfirmed. It uses the lower alpha 0.54, so
        // it reads fainter than the address above.
        if (!uiState.isConfirmedEmail) {
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                TitleTextHint()
            }
        }
        // Only this text is clickable, so onClickEmailChangeHelp fires on a tap on the help
        // message and not on the title or address.
        Text(
            text = AnnotatedString(stringResource(R.string.fril_email_reception_setting_info_message_email_change)),
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                .clickable(onClick = onClickEmailChangeHelp),
            style = MaterialTheme.typography.body2.copy(
                color = ColorPalette.link,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
