package app.auth.ui

import app.common2.ErrorMessages
import jp.co.ixralia.fril.ui.auth.SendVerificationCodeLambda
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel
import kotlinx.coroutines.coroutineScope

/**
 * Registers the user with the code typed on the PIN screen and the request id that the code was
 * sent under; a registered user goes on to the delivery information or the kept page.
 */
internal class SendPinCodeRequest(private val viewModel: UserRegistrationVerificationViewModel) {
    suspend fun send() {
        val information = viewModel.stateHolder.information
        viewModel.registrationRequestRepository.registerUser(
            openId = information.openId,
            email = information.email,
            nickName = information.nickname,
            birthday = information.birthday,
            gender = information.gender,
            requestId = information.userName,
            pin = viewModel.stateHolder.pinDigits.joinToString(""),
            campaignType = information.mailCampaignRegisterType,
            mailEmagazine = information.mailEMagazineRegisterType,
            inviteCode = information.inviteCode,
        ).onSuccess {
            coroutineScope { SendVerificationCodeLambda(viewModel)(this) }
        }.onFailure {
            viewModel.stateHolder.errorMessage = ErrorMessages.toUiError(it)
        }
        viewModel.stateHolder.isLoading = false
    }
}
