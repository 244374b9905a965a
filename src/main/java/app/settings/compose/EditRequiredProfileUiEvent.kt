package app.settings.compose

import app.listing4.Prefecture

/** The required-profile form's text fields, under the name the form screen uses. */
typealias RequiredTextFormType = InputType

/** Input on the required-profile form, which the view model applies to the form state. */
sealed interface EditRequiredProfileUiEvent {
    class TextChanged(val type: RequiredTextFormType, val value: String) : EditRequiredProfileUiEvent

    class FocusChanged(val type: RequiredTextFormType, val hasFocus: Boolean) : EditRequiredProfileUiEvent

    class PrefectureSelected(val prefecture: Prefecture) : EditRequiredProfileUiEvent

    data object ClosePrefectureSelector : EditRequiredProfileUiEvent

    /** The picked birthday, in epoch milliseconds (UTC midnight, as the date picker gives it). */
    class BirthdaySelected(val millis: Long) : EditRequiredProfileUiEvent

    data object CloseBirthdaySelector : EditRequiredProfileUiEvent

    data object AddressChangedConfirmed : EditRequiredProfileUiEvent

    data object CloseAddressChangedConfirmDialog : EditRequiredProfileUiEvent
}

/** The required-profile form's buttons; ProfileActionHandler carries each out. */
sealed interface EditRequiredProfileUiAction {
    /** Opens the birthday picker. */
    data object ConfirmEvent : EditRequiredProfileUiAction

    /** Opens the prefecture selector. */
    data object EditAddressEvent : EditRequiredProfileUiAction

    /** Cancel: the screen ends without saving. */
    data object DismissEvent : EditRequiredProfileUiAction

    /** Save: the form is checked, then saved. */
    data object BackNavigationEvent : EditRequiredProfileUiAction

    /** Loads the profile again after a failed load. */
    data object Retry : EditRequiredProfileUiAction
}

/** What the required-profile screen shows below its bar. */
sealed interface ScreenState {
    data object Loading : ScreenState

    class Error(val throwable: Throwable) : ScreenState

    data object Content : ScreenState
}
