/*
 * Draws a stateless PIN-entry step: a scrolling column with a step indicator, title, dimmed
 * caption, segmented PIN field, submit card and outlined button, then a divider and one inquiry
 * item. Digits are read from uiState and edits leave through onPinCodeChanged, so the caller must
 * feed an updated uiState back for the field to change. Every click is wrapped in a handler object
 * remembered on onClickAction and ends in onClickAction.
 */
package app.auth.ui

import jp.co.ixralia.fril.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.items.ItemList
import app.support.SegmentField
import app.items.SupportOption
import app.theme.ColorDefaults
import app.theme.ColorPalette
import app.theme.Dimens
import app.ui.ActionCard
import app.ui.insetPadding

@Composable
fun PinCodeScreen(
    uiState: PhoneNumberUiState,
    onClickAction: (PinCodeAction) -> Unit,
    onPinCodeChanged: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.fillMaxSize()) {
        // Padding placed after verticalScroll lies inside the scrolled content, so the 16dp top
        // and bottom gaps scroll away with it instead of staying fixed.
        Column(
            modifier = Modifier
                .insetPadding(Dimens.contentInset)
                .verticalScroll(rememberScrollState())
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Column(
                modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                StepIndicator(RegistrationStep.Third, null)
                val titleStyle = MaterialTheme.typography.h6
                Text(
                    text = stringResource(R.string.ekimen_auth_passcode_input_title),
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 24.dp),
                    style = titleStyle
                )
                // Only titleContent sees the 0.54 alpha; Material components in it that read
                // LocalContentAlpha render dimmed, while later siblings keep the default.
                CompositionLocalProvider(LocalContentAlpha provides 0.54f, content = ButtonSingletons.titleContent)
                SegmentField(
                    values = uiState.pinDigits,
                    onValueChange = onPinCodeChanged,
                    modifier = Modifier.padding(top = 24.dp)
                )
                // Enabled only when exactly four entries are non-empty: ["1","2","","4"] gives 3
                // and stays disabled, four filled digits give 4, and five filled would give 5 and
                // also stay disabled.
                val isEnabled = uiState.pinDigits.filter { it.isNotEmpty() }.size == 4
                // The card receives uiState.isLoading as its visible flag, and the AdHandle is
                // recreated only when onClickAction changes.
                ActionCard(
                    onClick = remember(onClickAction) { AdHandle(onClickAction) },
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .defaultMinSize(minWidth = 144.dp, minHeight = 44.dp),
                    enabled = isEnabled,
                    visible = uiState.isLoading,
                    content = ButtonSingletons.actionContent
                )
                // These values give the outlined button a 1dp primary border, colors from
                // ColorDefaults built on the primary color, no elevation, 16dp horizontal and 8dp
                // vertical padding and a 40dp minimum width.
                val colors = ColorDefaults.contentColors(ColorPalette.primary)
                val buttonModifier = Modifier.defaultMinSize(minWidth = 40.dp)
                val border = BorderStroke(1.dp, ColorPalette.primary)
                val contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp)
                val onOutlinedClick = remember(onClickAction) { DropdownItems(0, onClickAction) }
                OutlinedButton(
                    onClick = onOutlinedClick,
                    modifier = buttonModifier,
                    elevation = null,
                    border = border,
                    colors = colors,
                    contentPadding = contentPadding,
                    content = ButtonSingletons.outlinedContent
                )
            }
            Divider()
            // A single-entry list; selecting it sends SupportOptionSelected(INQUIRY) through
            // onClickAction.
            ItemList(
                items = listOf(SupportOption.INQUIRY),
                onSelect = remember(onClickAction) { InquiryListHandler(onClickAction) }
            )
        }
    }
}
