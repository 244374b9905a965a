/*
 * Turns each event from the member info form into a change on the view model: it sets the starting
 * birthday picker value, sends open-URL effects for the terms and privacy pages, logs and starts
 * the submission on Next, or fills the form with sample values. As a function object it can be
 * handed to the screen directly as its event callback. It keeps no state of its own, so every
 * branch reads and writes the view model's uiState and channels.
 */
package app.auth.ui

import jp.co.ixralia.fril.R
import android.text.format.DateFormat
import androidx.lifecycle.viewModelScope
import analytics.UserRegistrationStep1NextClick
import app.auth2.Gender
import app.messaging.UiString
import jp.co.ixralia.fril.ui.auth.RakutenMemberInfoViewModel
import jp.co.ixralia.fril.ui.auth.UserRegistrationEffect
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Handles the screen events of the member info form.
 */
class ActionHandler(
    private val viewModel: RakutenMemberInfoViewModel
) : (ScreenEvent) -> Unit {
    override fun invoke(action: ScreenEvent) {
        when (action) {
            is ScreenEvent.BirthdayClick -> {
                // A null birthday means the user has not picked one yet, so the picker gets a
                // computed default instead of a stored date.
                val birthday = viewModel.uiState.information.birthday
                if (birthday == null) {
                    // The default is midnight, local time zone, on the first day of the year 18
                    // years back; if the current year is Y, the picker opens at January 1 of Y−18.
                    viewModel.uiState.lastResult.value = java.time.LocalDateTime.now()
                        .minusYears(18)
                        .with(java.time.temporal.TemporalAdjusters.firstDayOfYear())
                        .with(java.time.LocalTime.of(0, 0, 0, 0))
                        .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
                } else {
                    // A picked birthday is passed on as epoch milliseconds, the same unit as the
                    // computed default.
                    viewModel.uiState.lastResult.value = birthday.time
                }
            }
            is ScreenEvent.TermsOfUseClick -> {
                // trySend does not suspend, so the click handler returns at once and the effect is
                // handled by whoever collects events.
                viewModel.events.trySend(
                    UserRegistrationEffect.OpenUrl(
                        url = "${viewModel.serverEnvRepository.value.hostEnv.webBaseUrl}/info/policy",
                        title = UiString.StringRes(R.string.service_terms_description)
                    )
                )
            }
            is ScreenEvent.PrivacyPolicyClick -> {
                viewModel.events.trySend(
                    UserRegistrationEffect.OpenUrl(
                        url = "${viewModel.serverEnvRepository.value.hostEnv.webBaseUrl}/info/privacy",
                        title = UiString.StringRes(R.string.privacy_policy_description)
                    )
                )
            }
            is ScreenEvent.NextClick -> {
                // The click is tracked before the submission starts, so it is logged even if the
                // submission later fails.
                viewModel.ga4Tracker.trackEvent(UserRegistrationStep1NextClick.USER_REGISTRATION_STEP1_NEXT)
                // The submission runs in viewModelScope, so it ends if the view model is cleared.
                viewModel.viewModelScope.launch { SubmitRequestCoroutine(viewModel)() }
            }
            is ScreenEvent.FillInFormsClick -> {
                // Fill in dummy data
                viewModel.uiState.information = viewModel.uiState.information.copy(
                    birthday = Date(),
                    nickname = "Test User",
                    gender = Gender.MALE
                )
                // Ensure email is populated if empty
                if (viewModel.uiState.information.email.isEmpty()) {
                    // The yyyyMMddHHmmss timestamp changes every second, so each generated sample
                    // email differs from earlier ones.
                    val dateStr = DateFormat.format("yyyyMMddHHmmss", Date())
                    viewModel.uiState.information = viewModel.uiState.information.copy(
                        email = "fril-android+$dateStr@example.com"
                    )
                }
                // Marking the form as verified and the code as sent lets the flow go on without a
                // real code exchange.
                viewModel.uiState.isVerified.value = true
                viewModel.uiState.isCodeSent.value = true
            }
        }
    }

}
