package app.settings.compose

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.common2.ErrorMessages
import app.items3.DateValue
import app.listing4.Prefecture
import app.listing4.PrefectureInfo
import app.messaging.resolveComposable
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common2.throttleFunction1
import app.ui.AlertDialog
import app.ui.TextFieldImpl
import app.ui.TextFieldString
import app.ui.TopAppBar
import app.theme.ColorDefaults
import app.ui.textFieldColors
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileScreenEvent
import jp.co.ixralia.fril.ui.settings.EditRequiredProfileViewModel

// Confirmation dialog with a confirm and a dismiss button
@Composable
fun ActionButton(onCancel: Function0<Unit>, onConfirm: Function0<Unit>, modifier: Modifier = Modifier) {
    // Dismissing the dialog from outside calls onCancel, the same as the dismiss button.
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            // Composable for the content of the confirm button
            CallbackPairContent(
                onConfirm = onConfirm,
                onCancel = onCancel
            )
        },
        modifier = modifier,
        dismissButton = {
            // Composable for the content of the dismiss button
            ActionButtonContent(onCancel)
        },
        title = {
            Text(text = stringResource(R.string.setting_address_changed_confirm_title))
        },
        text = {},
    )
}

/**
 * Wires the ViewModel's state, lifecycle observer and one-off events to ProfileEditContent; every
 * UI callback is turned into a ViewModel event or action.
 */
@Composable
fun ProfileEditScreen(
    onEvent: Function1<EditRequiredProfileScreenEvent, Unit>,
    modifier: Modifier = Modifier,
    viewModel: EditRequiredProfileViewModel = viewModel()
) {
    // The lifecycle owner is read once so the effect below and the event collection use the same
    // owner.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Effect to manage settings lifecycle
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = viewModel
        // Add observer to lifecycle owner
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps the lifecycle from holding on to the ViewModel
        // after this composable leaves the tree.
        onDispose {
            // Remove observer when disposed
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Collect settings events and handle them
    LaunchedEffect(viewModel, lifecycleOwner, onEvent) {
        // flowWithLifecycle pauses collection while the lifecycle is below STARTED, so events are
        // not delivered to onEvent while the screen is in the background. Changing onEvent
        // restarts this collection.
        viewModel.events.flowWithLifecycle(lifecycleOwner.lifecycle).collect { onEvent(it) }
    }

    // Get UI state from ViewModel
    val uiState = viewModel.uiState

    // Content Composable for the profile edit screen
    ProfileEditContent(
        uiState = uiState, // Pass UI state
        onPrefectureSelected = { event -> // Handle prefecture selection
            viewModel.event(EditRequiredProfileUiEvent.PrefectureSelected(event))
        },
        onPrefectureCancel = { viewModel.event(EditRequiredProfileUiEvent.ClosePrefectureSelector) }, // Handle cancel for prefecture
        onBirthdaySelected = { event -> // Handle birthday selection
            viewModel.event(EditRequiredProfileUiEvent.BirthdaySelected(event))
        },
        onBirthdayPickerDismiss = { viewModel.event(EditRequiredProfileUiEvent.CloseBirthdaySelector) }, // Handle dismiss for birthday picker
        onAddressChangedConfirmed = { viewModel.event(EditRequiredProfileUiEvent.AddressChangedConfirmed) }, // Handle address change confirmation
        onAddressChangedConfirmDialogDismiss = { viewModel.event(EditRequiredProfileUiEvent.CloseAddressChangedConfirmDialog) }, // Handle dismiss for address change confirmation dialog
        onClickAction = throttleFunction1<Any> { action -> // Handle button actions with throttling
            when (action) {
                is EditRequiredProfileUiAction.DismissEvent -> viewModel.action(action)
                else -> viewModel.debouncedAction(action)
            }
        },
        onLastNameChange = { value -> // Handle last name change
            viewModel.event(EditRequiredProfileUiEvent.TextChanged(RequiredTextFormType.LastName, value))
        },
        onValueChange = { type, value -> // Handle other text changes
            viewModel.event(EditRequiredProfileUiEvent.TextChanged(type, value))
        },
        onFocus = { type, hasFocus -> // Handle other focus changes
            viewModel.event(EditRequiredProfileUiEvent.FocusChanged(type, hasFocus))
        },
        modifier = modifier // Apply modifier to this composable
    )
}

/**
 * Stateless form screen: renders uiState and reports every user interaction through the callbacks,
 * holding no state of its own.
 */
@Composable
fun ProfileEditContent(
    uiState: AddressFormState,
    onClickAction: Function1<Any, Unit>,
    onLastNameChange: Function1<String, Unit>,
    onValueChange: Function2<RequiredTextFormType, String, Unit>,
    onFocus: Function2<RequiredTextFormType, Boolean, Unit>,
    onBirthdaySelected: Function1<Long, Unit>,
    onBirthdayPickerDismiss: Function0<Unit>,
    onPrefectureSelected: Function1<Prefecture, Unit>,
    onPrefectureCancel: Function0<Unit>,
    onAddressChangedConfirmed: Function0<Unit>,
    onAddressChangedConfirmDialogDismiss: Function0<Unit>,
    modifier: Modifier = Modifier
) {
    val focusManager = LocalFocusManager.current
    val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    // The dispatcher owner can be absent, in which case closing only clears focus and no back
    // press is sent.
    val backDispatcher = backDispatcherOwner?.onBackPressedDispatcher

    // Main column for the profile edit content
    Column(modifier = modifier) {
        // Top app bar for the screen title and close button
        TopAppBar(
            title = stringResource(R.string.setting_title_address_edit), // Screen title
            navigateUp = { // Handle close action
                focusManager.clearFocus()
                backDispatcher?.onBackPressed()
            },
        )
        // Crossfade between the screen states
        Crossfade(
            targetState = uiState.screenState, // Target state from ViewModel
            modifier = Modifier, // No specific modifier
            animationSpec = tween(durationMillis = 400) // Animation duration
        ) { targetState ->
            // Switch on the target state to display appropriate content
            when (targetState) {
                ScreenState.Loading -> { // Display loading indicator
                    // Loading fills the whole area below the top bar.
                    CircularProgress2(modifier = Modifier.fillMaxSize())
                }
                is ScreenState.Error -> { // Display error message and retry button
                    // The error view hides its close button, so the top app bar's close is the
                    // only way out; retry is sent through the same throttled action callback as
                    // the form.
                    ServiceCheckErrorContent(
                        throwable = targetState.throwable, // Pass throwable
                        showClose = false, // Do not show close button
                        onRetry = onClickAction // Handle retry event
                    )
                }
                ScreenState.Content -> { // Display the main form content
                    // The full uiState is passed, not only the screen state, because the form
                    // reads field values, dialogs and selectors from it.
                    RegistrationFormContent(
                        uiState = uiState, // Pass UI state
                        onPrefectureCancel = onPrefectureCancel, // Pass prefecture cancel callback
                        onPrefectureSelected = onPrefectureSelected, // Pass prefecture selected callback
                        onAddressChangedConfirmDialogDismiss = onAddressChangedConfirmDialogDismiss, // Pass address change confirm dismiss callback
                        onAddressChangedConfirmed = onAddressChangedConfirmed, // Pass address change confirmed callback
                        onTextChanged = onValueChange, // Pass text changed callback
                        onFocusChanged = onFocus, // Pass focus changed callback
                        onSubmit = onClickAction, // Pass submit callback
                        onLastNameChange = onLastNameChange, // Pass last name change callback
                        onBirthdaySelected = onBirthdaySelected, // Pass birthday selected callback
                        onBirthdayPickerDismiss = onBirthdayPickerDismiss // Pass birthday picker dismiss callback
                    )
                }
            }
        }
    }
}

// Single-line text field bound to a TextFieldValue
@Composable
fun TextInputField(
    value: String,
    labelText: String,
    text: TextFieldValue,
    placeholder: String?,
    modifier: Modifier,
    onValueChange: Function1<TextFieldValue, Unit>,
    onFocusChanged: Function1<Boolean, Unit>,
    maxLines: Boolean = true,
    maxLength: Int = Int.MAX_VALUE,
    alignment: KeyboardOptions,
    keyboardActions: KeyboardActions,
    focusRequester: FocusRequester,
    colorMap: TextFieldColors = ColorDefaults.textFieldColors()
) {
    // Null and empty placeholder both count as absent, which keeps the field out of its error
    // state.
    val hasPlaceholder = !placeholder.isNullOrEmpty() // Check if placeholder is not empty
    val fieldModifier = modifier
        .fillMaxWidth() // Fill maximum width
        .focusRequester(focusRequester) // Apply focus requester
        .onFocusChanged { onFocusChanged(it.isFocused) } // Handle focus changes

    // The max-length filter drops the whole edit when the new text is too long rather than
    // truncating it, so a paste that overflows leaves the field unchanged. The enabled flag comes
    // from the parameter named maxLines, and isError is true whenever placeholder is non-empty,
    // while the label shows value and the placeholder shows labelText.
    TextFieldImpl(
        text, // Pass text state
        { if (it.text.length <= maxLength) onValueChange(it) }, // Filter input based on max length
        modifier = fieldModifier, // Apply modifier
        enabled = maxLines, // Enable/disable based on maxLines
        label = {
            Text(
                text = value, // Label text
                style = MaterialTheme.typography.bodySmall
            )
        }, // Label for the text field
        placeholder = {
            Text(text = labelText)
        }, // Placeholder for the text field
        hasError = hasPlaceholder, // Error state based on placeholder
        keyboardOptions = alignment, // Keyboard options (e.g., input type)
        keyboardActions = keyboardActions, // Keyboard actions (e.g., done, next)
        singleLine = true, // Single line input
        colors = colorMap // Text field colors
    )
}

// Single-line text field with a label, placeholder and error state
@Composable
fun LabeledTextField(
    label: String,
    placeholder: String,
    value: String?,
    labelText: String?,
    modifier: Modifier = Modifier,
    onValueChange: Function1<String, Unit> = {},
    onFocusChanged: Function1<Boolean, Unit> = {},
    enabled: Boolean = true,
    maxLength: Int = Int.MAX_VALUE,
    keyboardActions: KeyboardOptions = KeyboardOptions.Default,
    keyboardOptions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester = FocusRequester(),
    textFieldWrapper: TextFieldColors = ColorDefaults.textFieldColors()
) {
    // A null value is shown as an empty field so TextFieldString always gets a String.
    val safeValue = value ?: "" // Ensure value is not null
    // A non-empty labelText puts the field in its error state; null and "" both mean no error.
    val hasPlaceholder = !labelText.isNullOrEmpty() // Error state when labelText is not empty
    val modifier = modifier
        .fillMaxWidth() // Fill maximum width
        .focusRequester(focusRequester) // Apply focus requester
        .onFocusChanged { onFocusChanged(it.isFocused) } // Handle focus changes

    // Edits longer than maxLength are discarded whole, not cut down; with the default
    // Int.MAX_VALUE nothing is filtered. The parameter named keyboardActions carries the
    // KeyboardOptions and keyboardOptions carries the KeyboardActions, so they are swapped back
    // here.
    TextFieldString(
        value = safeValue, // Pass safe value
        onValueChange = { if (it.length <= maxLength) onValueChange(it) }, // Filter input based on max length
        modifier = modifier, // Apply modifier
        enabled = enabled, // Enable/disable
        label = {
            Text(
                text = label, // Label text
                style = MaterialTheme.typography.bodySmall
            )
        },
        placeholder = {
            Text(text = placeholder) // Placeholder text
        },
        hasError = hasPlaceholder, // Error state based on labelText
        keyboardOptions = keyboardActions, // Keyboard options
        keyboardActions = keyboardOptions, // Keyboard actions
        singleLine = true, // Single line input
        colors = textFieldWrapper // Text field colors
    )
}

// Disabled variant of LabeledTextField
@Composable
private fun LabeledTextFieldDefault(
    label: String,
    placeholder: String,
    value: String?,
    labelText: String?,
    modifier: Modifier,
    onValueChange: Function1<String, Unit>,
    onFocusChanged: Function1<Boolean, Unit>,
    maxLength: Int,
    keyboardActions: KeyboardOptions,
    keyboardOptions: KeyboardActions,
    textFieldWrapper: TextFieldColors
) {
    // Delegate to the LabeledTextField composable with enabled = false
    LabeledTextField(
        label = label,
        placeholder = placeholder,
        value = value,
        labelText = labelText,
        modifier = modifier,
        onValueChange = onValueChange,
        onFocusChanged = onFocusChanged,
        enabled = false, // Always disabled
        maxLength = maxLength,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        textFieldWrapper = textFieldWrapper
    )
}

// Loading indicator centred in the area below the top bar
@Composable
private fun CircularProgress2(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

// The load error's message with a retry button; the retry goes through the form's action callback
@Composable
private fun ServiceCheckErrorContent(throwable: Throwable, showClose: Boolean, onRetry: Function1<Any, Unit>) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = resolveComposable(ErrorMessages.toUiError(throwable)))
        TextButton(onClick = { onRetry(EditRequiredProfileUiAction.Retry) }) {
            Text(text = stringResource(R.string.required_profile_retry))
        }
    }
}

// The message for a field's error, or null when the field has none
@Composable
private fun profileErrorText(error: DateValue.ProfileError?): String? = error?.let {
    stringResource(
        when (it) {
            DateValue.ProfileError.PHONE_NUMBER_INVALID -> R.string.required_profile_phone_number_invalid
            DateValue.ProfileError.ZIP_CODE_INVALID -> R.string.required_profile_zip_code_invalid
            DateValue.ProfileError.CITIES_LENGTH, DateValue.ProfileError.ADDRESS1_LENGTH,
            DateValue.ProfileError.ADDRESS2_LENGTH -> R.string.required_profile_too_long
            else -> R.string.required_profile_empty
        }
    )
}

/**
 * The required-profile form: name, kana, phone number, birthday and delivery address, with the
 * birthday picker, the prefecture selector and the address-changed confirmation over it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RegistrationFormContent(
    uiState: AddressFormState,
    onPrefectureCancel: Function0<Unit>,
    onPrefectureSelected: Function1<Prefecture, Unit>,
    onAddressChangedConfirmDialogDismiss: Function0<Unit>,
    onAddressChangedConfirmed: Function0<Unit>,
    onTextChanged: Function2<RequiredTextFormType, String, Unit>,
    onFocusChanged: Function2<RequiredTextFormType, Boolean, Unit>,
    onSubmit: Function1<Any, Unit>,
    onLastNameChange: Function1<String, Unit>,
    onBirthdaySelected: Function1<Long, Unit>,
    onBirthdayPickerDismiss: Function0<Unit>,
) {
    val profile = uiState.selectedAddress
    val errors = uiState.errors
    val next = KeyboardOptions(imeAction = ImeAction.Next)
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        LabeledTextField(stringResource(R.string.required_profile_last_name), "", profile?.lastName, profileErrorText(errors.lastNameError),
            onValueChange = onLastNameChange, onFocusChanged = { onFocusChanged(InputType.LastName, it) }, keyboardActions = next)
        LabeledTextField(stringResource(R.string.required_profile_first_name), "", profile?.firstName, profileErrorText(errors.firstNameError),
            onValueChange = FirstNameHandler(onTextChanged), onFocusChanged = { onFocusChanged(InputType.FirstName, it) }, keyboardActions = next)
        LabeledTextField(stringResource(R.string.required_profile_kana_last_name), "", profile?.kanaLastName, profileErrorText(errors.kanaLastNameError),
            onValueChange = { onTextChanged(InputType.KanaLastName, it) }, onFocusChanged = { onFocusChanged(InputType.KanaLastName, it) }, keyboardActions = next)
        LabeledTextField(stringResource(R.string.required_profile_kana_first_name), "", profile?.kanaFirstName, profileErrorText(errors.kanaFirstNameError),
            onValueChange = KanaFirstNameHandler(onTextChanged), onFocusChanged = { onFocusChanged(InputType.KanaFirstName, it) }, keyboardActions = next)
        LabeledTextField(stringResource(R.string.required_profile_phone_number), "09012345678", profile?.tell, profileErrorText(errors.phoneNumberError),
            onValueChange = { onTextChanged(InputType.PhoneNumber, it) }, onFocusChanged = { onFocusChanged(InputType.PhoneNumber, it) },
            keyboardActions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next))
        // The birthday and the prefecture are picked, not typed: a tap opens their picker.
        val birthday = profile?.birthday?.let { "%04d/%02d/%02d".format(it.year, it.month, it.day) }
        TextButton(onClick = { onSubmit(EditRequiredProfileUiAction.ConfirmEvent) }) {
            Text(text = stringResource(R.string.required_profile_birthday) + ": " + (birthday ?: ""))
        }
        profileErrorText(errors.birthdayError)?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
        TextInputField(stringResource(R.string.required_profile_zip_code), "1000001", uiState.zipCodeField, profileErrorText(errors.zipCodeError),
            Modifier, { ZipCodeFilter(onTextChanged)(it.text) }, { onFocusChanged(InputType.ZipCode, it) }, maxLength = 7,
            alignment = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next), keyboardActions = KeyboardActions.Default,
            focusRequester = remember { FocusRequester() })
        val prefectureName = profile?.prefecture?.let { prefecture ->
            PrefectureInfo.PrefectureOption.entries.firstOrNull { it.prefecture == prefecture }?.let { stringResource(it.nameResId) }
        }
        TextButton(onClick = { onSubmit(EditRequiredProfileUiAction.EditAddressEvent) }) {
            Text(text = stringResource(R.string.required_profile_prefecture) + ": " + (prefectureName ?: ""))
        }
        profileErrorText(errors.prefectureError)?.let { Text(text = it, color = MaterialTheme.colorScheme.error) }
        LabeledTextField(stringResource(R.string.required_profile_cities), "", profile?.cities, profileErrorText(errors.citiesError),
            onValueChange = CityInputHandler(onTextChanged), onFocusChanged = { onFocusChanged(InputType.Cities, it) }, maxLength = 100, keyboardActions = next)
        LabeledTextField(stringResource(R.string.required_profile_address1), "", profile?.address1, profileErrorText(errors.address1Error),
            onValueChange = AddressInputHandler(onTextChanged), onFocusChanged = { onFocusChanged(InputType.Address1, it) }, maxLength = 200, keyboardActions = next)
        LabeledTextField(stringResource(R.string.required_profile_address2), "", profile?.address2, profileErrorText(errors.address2Error),
            onValueChange = { onTextChanged(InputType.Address2, it) }, onFocusChanged = { onFocusChanged(InputType.Address2, it) }, maxLength = 200)
        Button(
            onClick = { onSubmit(EditRequiredProfileUiAction.BackNavigationEvent) },
            enabled = profile != null && !uiState.isSubmitting,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.required_profile_save))
        }
    }
    // The birthday picker is open while it holds the day to start from.
    (uiState.suggestions as? Long)?.let { initial ->
        val pickerState = rememberDatePickerState(initialSelectedDateMillis = initial)
        DatePickerDialog(
            onDismissRequest = onBirthdayPickerDismiss,
            confirmButton = {
                TextButton(onClick = { pickerState.selectedDateMillis?.let(onBirthdaySelected) ?: onBirthdayPickerDismiss() }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
        ) {
            DatePicker(state = pickerState)
        }
    }
    if (uiState.isAddressEditable) {
        AlertDialog(
            onDismissRequest = onPrefectureCancel,
            confirmButton = {},
            title = { Text(text = stringResource(R.string.required_profile_prefecture)) },
            text = {
                LazyColumn {
                    items(PrefectureInfo.PrefectureOption.entries) { option ->
                        TextButton(onClick = { onPrefectureSelected(option.prefecture) }, modifier = Modifier.fillMaxWidth()) {
                            Text(text = stringResource(option.nameResId))
                        }
                    }
                }
            },
        )
    }
    // A changed delivery address is confirmed before it is saved.
    if (uiState.isPostalLookupEnabled) {
        ActionButton(onCancel = onAddressChangedConfirmDialogDismiss, onConfirm = onAddressChangedConfirmed)
    }
}
