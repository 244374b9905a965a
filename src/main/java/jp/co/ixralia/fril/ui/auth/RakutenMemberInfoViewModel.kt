/*
 * Builds the user-registration form from a Rakuten member profile taken from saved state and lets
 * the screen edit it. The init block turns the profile into a UserRegistrationInformation, parsing
 * the birthday text and looking up the prefecture, and wraps it in the RegistrationFormState that
 * every handler reads and replaces. Field handlers swap in a copied information value instead of
 * changing fields in place. Confirming the next step disables the dialog and sends the current
 * information as a one-shot effect through events, which the screen reads from event.
 */
package jp.co.ixralia.fril.ui.auth

import analytics.UserRegistrationScreen
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.auth.ui.ActionHandler
import app.auth.ui.NickNameError
import app.auth.ui.ScreenEvent
import app.auth2.Gender
import analytics.Analytics
import app.auth.ui.RegistrationFormState
import app.auth2.RakutenMemberInfo
import app.auth2.RegisterFlag
import app.auth2.RegisterStatus
import app.auth2.UserRegistrationInformation
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.util.Date
import app.host.config.ServerEnvHeaderProvider
import app.listing4.Prefecture
import registration.RegistrationUseCase
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class RakutenMemberInfoViewModel(
    internal val serverEnvRepository: ServerEnvHeaderProvider,
    internal val ga4Tracker: Analytics,
    internal val registrationRequestRepository: RegistrationUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleAwareObserver {

    val uiState: RegistrationFormState
    val isLoading = mutableStateOf(false)
    /**
     * Written with trySend, so a handler never suspends while sending; event reads from this same
     * channel.
     */
    internal val events = createDropOldestFlow<UserRegistrationEffect>()

    /** The one-shot effects for the activity, each handed out once. */
    internal val event = events.receiveAsFlow()
    init {
        // A missing or null entry throws IllegalArgumentException, so the view model cannot be
        // built without the profile.
        val rakutenMemberInfo =
            (savedStateHandle["rakuten_member_info"] as RakutenMemberInfo?)
                ?: throw IllegalArgumentException("Required value was null.")
        // Text that cannot be read as yyyy-MM-dd gives a null birthday instead of failing;
        // "1990-04-01" becomes midnight of that day in the device's default time zone.
        val birthDay = rakutenMemberInfo.birthday?.let {
            try {
                SimpleDateFormat("yyyy-MM-dd", Locale.JAPANESE).parse(it)
            } catch (e: ParseException) {
                null
            }
        }
        // A null provinceId leaves the prefecture null without calling fromId.
        val prefecture = rakutenMemberInfo.provinceId?.let { Prefecture.fromId(it) }
        // The phone number goes both here and on the top-level information below.
        val deliveryInformation = UserRegistrationInformation.DeliveryInformation(
            lastName = rakutenMemberInfo.lastName,
            firstName = rakutenMemberInfo.firstName,
            kanaLastName = rakutenMemberInfo.kanaLastName,
            kanaFirstName = rakutenMemberInfo.kanaFirstName,
            zipCode = rakutenMemberInfo.zipCode,
            prefecture = prefecture,
            cities = rakutenMemberInfo.cities,
            address1 = rakutenMemberInfo.address1,
            phoneNumber = rakutenMemberInfo.phoneNumber
        )
        // Starts with both mail settings on REGISTER and no invite code.
        uiState = UserRegistrationInformation(
            openId = rakutenMemberInfo.openId,
            email = rakutenMemberInfo.email,
            birthday = birthDay,
            nickname = rakutenMemberInfo.nickName,
            phoneNumber = rakutenMemberInfo.phoneNumber,
            gender = rakutenMemberInfo.gender,
            deliveryInformation = deliveryInformation,
            mailCampaignRegisterType = RegisterStatus.REGISTER,
            mailEMagazineRegisterType = RegisterFlag.REGISTER,
            inviteCode = null
        ).run(::RegistrationFormState)
    }

    private fun trackPageView() {
        ga4Tracker.showScreen(UserRegistrationScreen.event)
    }

    /**
     * Hands the lifecycle callback to LifecycleDispatcher with this view model and the owner; the
     * overload without arguments below records the screen view.
     */
    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    override fun onResume() {
        trackPageView()
    }

    /**
     * A new ActionHandler is built for each click, given this view model, and invoked at once with
     * the action.
     */
    fun onClickAction(action: ScreenEvent) = ActionHandler(this)(action)

    fun onNicknameChanged(nickname: String) {
        uiState.information = uiState.information.copy(nickname = nickname)
        // The error is recomputed from the new text on every edit, replacing any earlier one.
        uiState.errorMessage = NickNameError.of(nickname)
    }

    /** Leaving the field shows what is wrong with the nickname, even if it was never typed in. */
    fun onNickNameFocusChanged(focused: Boolean) {
        if (!focused) {
            uiState.errorMessage = NickNameError.of(uiState.information.nickname)
        }
    }

    fun onGenderChanged(gender: Gender) {
        uiState.information = uiState.information.copy(gender = gender)
    }

    fun onMailCampaignChanged(type: RegisterStatus) {
        uiState.information = uiState.information.copy(mailCampaignRegisterType = type)
    }

    fun onMailEMagazineChanged(type: RegisterFlag) {
        uiState.information = uiState.information.copy(mailEMagazineRegisterType = type)
    }

    fun onInviteCodeChanged(inviteCode: String) {
        uiState.information = uiState.information.copy(inviteCode = inviteCode)
    }

    fun onPolicyChanged(accepted: Boolean) {
        uiState.isPolicyAccepted = accepted
    }

    fun onParentsChanged(accepted: Boolean) {
        uiState.isParentsAccepted = accepted
    }

    /** Closes the picker; a null date (no choice) keeps the birthday as it was. */
    fun onBirthdaySelected(epochMillis: Long?) {
        // Clearing lastResult comes first so the picker closes whether or not a date was chosen; a
        // value of 0 would become Date(0), the start of the epoch.
        uiState.lastResult.value = null
        epochMillis?.let { uiState.information = uiState.information.copy(birthday = Date(it)) }
    }

    fun onBirthdayPickerDismiss() {
        uiState.lastResult.value = null
    }

    /** Birthday and gender were confirmed: the phone number is asked for next. */
    fun onNextConfirmed() {
        // The dialog is disabled before the effect goes out, and the effect carries
        // uiState.information as it stands at this call.
        uiState.isEnabled.value = false
        events.trySend(UserRegistrationEffect.ShowInformation(uiState.information))
    }

    fun onNextDismiss() {
        // Only disables the dialog; no effect is sent and the information is kept.
        uiState.isEnabled.value = false
    }
}
