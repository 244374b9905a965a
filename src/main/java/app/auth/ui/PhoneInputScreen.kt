/*
 * Draws the phone number step of registration from a hoisted PhoneNumberUiState: a header with the
 * step indicator, title and hint, the phone field with a send button, and a support link. It holds
 * no state of its own besides focus and scroll. Text edits go out through onPhoneNumberChanged,
 * and every click becomes a PhoneNumberEvent passed to onClickAction. The keyboard Send key and
 * the button raise the same SendClickEvent, so both paths behave alike.
 */
package app.auth.ui

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.items.PhoneField
import app.items.ItemList
import app.items.SupportOption
import app.messaging.resolveComposable
import app.theme.screenHorizontalPadding
import androidx.compose.foundation.background
import app.theme.ButtonSize
import app.theme.ColorDefaults
import app.theme.ColorPalette
import app.ui.SizedButton

@Composable
internal fun Content(
    uiState: PhoneNumberUiState,
    onClickAction: (PhoneNumberEvent) -> Unit,
    onPhoneNumberChanged: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same requester survives recomposition; it links the PhoneField to the
    // LaunchedEffect that focuses it.
    val focusRequester = remember { FocusRequester() }

    // Only this outer column scrolls, so a short screen or an open keyboard can still reach the
    // button and the support link.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The header gets screen padding, while the dividers sit in the outer column and so span
        // the full width.
        Column(
            modifier = Modifier.padding(horizontal = screenHorizontalPadding()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Marks this screen as the second registration step.
            StepIndicator.drawSteps(RegistrationStep.Second, Modifier)

            Text(
                text = stringResource(id = R.string.user_registration_phone_number_title),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 16.dp),
                style = MaterialTheme.typography.h6
            )

            // The hint is drawn at 0.54 content alpha so it reads lighter than the title above it.
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                Text(text = stringResource(R.string.user_registration_phone_number_hint))
            }
        }

        Divider()

        Column(
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = screenHorizontalPadding()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The error text is resolved only when uiState.errorMessage is non-null; otherwise an
            // empty string is passed, which the field receives as no error.
            PhoneField(
                value = uiState.phoneNumber,
                onValueChange = { onPhoneNumberChanged(it) },
                icon = { Text(text = stringResource(R.string.user_registration_phone_number_label)) },
                label = {},
                errorMessage = uiState.errorMessage?.let { resolveComposable(it) } ?: "",
                focusRequester = focusRequester,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Send
                ),
                keyboardActions = KeyboardActions(
                    onSend = { onClickAction(PhoneNumberEvent.SendClickEvent) }
                )
            )

            // Keyed on Unit, so this runs once when the field enters composition and not on later
            // recompositions, putting the cursor in the field right away.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }

            // The button is always enabled; only its loading look follows uiState.isLoading.
            SizedButton(
                onClick = { onClickAction(PhoneNumberEvent.SendClickEvent) },
                buttonSize = ButtonSize.Large,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .size(width = 144.dp, height = 44.dp),
                enabled = true,
                loading = uiState.isLoading,
                colors = ColorDefaults.buttonColors(ColorPalette.primary),
            ) {
                Text(text = stringResource(R.string.user_registration_send_code))
            }
        }

        Divider()

        // A single inquiry entry; the tapped item is wrapped in ItemClickEvent so the caller
        // decides where it leads.
        ItemList(
            items = listOf(SupportOption.INQUIRY),
            onClick = {
                onClickAction(PhoneNumberEvent.ItemClickEvent(it))
            }
        )
    }
}
