/*
 * Lays out the PIN verification step as a scrolling column: step indicator, title, caption, code
 * input, submit button, re-register button, then a support link. It holds no state of its own.
 * Digits come from uiState.pinDigits and edits go back through onPinCodeChanged. All three
 * clickable parts report a PhoneNumberEvent through onClickAction.
 */
package app.auth.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.items.CodeInput
import app.items.ItemList
import app.items.SupportOption
import app.theme.ColorDefaults
import app.theme.ColorPalette
import app.theme.screenHorizontalPadding
import androidx.compose.foundation.layout.systemBarsPadding
import app.theme.ButtonSize
import app.ui.SizedButton
import jp.co.ixralia.fril.R

@Composable
internal fun VerificationScreen(
    uiState: PhoneNumberUiState,
    onClickAction: (PhoneNumberEvent) -> Unit,
    onPinCodeChanged: (Int, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // systemBarsPadding comes before verticalScroll, so the scroll area stays clear of the
        // system bars. The 16dp vertical padding comes after it, so that padding scrolls with the
        // content.
        Column(
            modifier =
                Modifier
                    .systemBarsPadding()
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Only this inner group gets the screen's horizontal padding, so the Divider and
            // support list below span the full width.
            Column(
                modifier = Modifier.padding(horizontal = screenHorizontalPadding()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                StepIndicator.drawSteps(RegistrationStep.Third, Modifier)
                Text(
                    stringResource(R.string.activity_select_order_fulfillment_label),
                    style = MaterialTheme.typography.h6,
                    modifier =
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 24.dp),
                )
                // The 0.54 alpha is scoped to MessageText alone, so the code input and buttons
                // keep the inherited alpha.
                CompositionLocalProvider(
                    LocalContentAlpha provides 0.54f,
                ) {
                    MessageText()
                }
                // Edits are reported through onPinCodeChanged with an Int and the new text; the
                // shown digits change only when the caller updates uiState.pinDigits.
                CodeInput(
                    values = uiState.pinDigits,
                    onValueChange = onPinCodeChanged,
                    modifier = Modifier.padding(top = 24.dp),
                )
                // Enabled only when exactly four digits are non-empty: ["1","2","","4"] counts 3
                // and stays disabled. uiState.isLoading is passed through as the loading flag.
                SizedButton(
                    onClick = { onClickAction(PhoneNumberEvent.SendPinCodeClickEvent) },
                    buttonSize = ButtonSize.Large,
                    modifier =
                        Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally)
                            .defaultMinSize(minWidth = 144.dp, minHeight = 44.dp),
                    enabled = uiState.pinDigits.filter { it.isNotEmpty() }.size == 4,
                    loading = uiState.isLoading,
                    colors = ColorDefaults.buttonColors(ColorPalette.primary),
                ) {
                    Text(stringResource(R.string.user_registration_register))
                }
                // One color drives both the border and the content, so the outline and label
                // match.
                val outlineColor = ColorPalette.buttonOutline
                // Sends CancelPhoneNumberClickEvent, and a null elevation gives the button no
                // shadow.
                OutlinedButton(
                    onClick = { onClickAction(PhoneNumberEvent.CancelPhoneNumberClickEvent) },
                    modifier = Modifier.heightIn(min = 40.dp),
                    elevation = null,
                    border = BorderStroke(1.dp, outlineColor),
                    colors = ColorDefaults.outlinedButtonColors(contentColor = outlineColor),
                    contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
                ) {
                    Text(
                        text = "電話が鳴らない場合は電話番号を再登録してください",
                        fontSize = 12.sp,
                    )
                }
            }

            Divider()

            // The list holds only INQUIRY, and a tap sends the same ItemClickEvent that
            // SemanticsAdapter kind 0 builds.
            ItemList(
                items = listOf(SupportOption.INQUIRY),
                onClick = { onClickAction(PhoneNumberEvent.ItemClickEvent(it)) }
            )
        }
    }
}
