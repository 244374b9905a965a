package jp.co.ixralia.fril.ui.auth

import snapshot.mutableStateOf
import analytics.UserRegistrationScreen
import analytics.ViewActions
import app.auth.ui.RegistrationFormState
import app.auth2.RakutenMemberInfo
import app.auth2.RegisterFlag
import app.auth2.RegisterStatus
import app.auth2.UserRegistrationInformation
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.host.config.ServerEnvHeaderProvider
import app.listing4.Prefecture
import registration.RegistrationUseCase
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

internal class RakutenMemberInfoViewModel(
    private val serverEnvRepository: ServerEnvHeaderProvider,
    private val ga4Tracker: ViewActions,
    private val registrationRequestRepository: RegistrationUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleAwareObserver {

    val uiState: RegistrationFormState
    val isLoading = mutableStateOf(false)
    val events = createDropOldestFlow<RakutenMemberInfoScreenEvent>()
    init {
        // Member info must be passed in saved state; construction fails with
        // IllegalArgumentException when it is absent.
        val rakutenMemberInfo =
            (savedStateHandle["rakuten_member_info"] as RakutenMemberInfo?)
                ?: throw IllegalArgumentException("Required value was null.")
        // Expects dates like "1990-04-01"; a null or unparsable birthday becomes null instead of
        // failing, so the form simply shows no birthday.
        val birthDay = rakutenMemberInfo.birthday?.let {
            try {
                SimpleDateFormat("yyyy-MM-dd", Locale.JAPANESE).parse(it)
            } catch (e: ParseException) {
                null
            }
        }
        // A missing province id leaves the prefecture null; otherwise Prefecture.fromId maps the
        // id.
        val prefecture = rakutenMemberInfo.provinceId?.let { Prefecture.fromId(it) }
        // Fills the delivery address from the member profile so the user does not retype it.
        val deliveryInformation = UserRegistrationInformation.DeliveryInformation(
            lastName = rakutenMemberInfo.lastName,
            firstName = rakutenMemberInfo.firstName,
            kanaLastName = rakutenMemberInfo.kanaLastName,
            kanaFirstName = rakutenMemberInfo.kanaFirstName,
            postalCode = rakutenMemberInfo.zipCode,
            prefecture = prefecture,
            cities = rakutenMemberInfo.cities,
            addressLine1 = rakutenMemberInfo.address1,
            phoneNumber = rakutenMemberInfo.phoneNumber
        )
        // Starts as a new registration, with status and flag both REGISTER and no follow-up
        // intent.
        uiState = UserRegistrationInformation(
            openId = rakutenMemberInfo.openId,
            email = rakutenMemberInfo.email,
            birthday = birthDay,
            nickName = rakutenMemberInfo.nickName,
            phoneNumber = rakutenMemberInfo.phoneNumber,
            sex = rakutenMemberInfo.gender,
            deliveryInfo = deliveryInformation,
            status = RegisterStatus.REGISTER,
            registerFlag = RegisterFlag.REGISTER,
            intent = null
        ).run(::RegistrationFormState)
    }

    private fun trackPageView() {
        ga4Tracker.showScreen(UserRegistrationScreen.event)
    }

    /**
     * Reports the registration page view on every resume.
     */
    override fun onResume() {
        trackPageView()
    }
}
