/*
 * Sends a single notification toggle change to the settings repository and reports the outcome in
 * a snackbar. isLoading stays true while the request runs. Only the flag that matches type carries
 * enabled, and every other flag is passed as null. A failed response or a thrown error shows an
 * error message and flips the local value back; otherwise a success message appears.
 */
package app.settings.compose

import app.common2.ErrorMessages
import jp.co.ixralia.fril.R
import logging.Logger
import app.messaging.UiString
import jp.co.ixralia.fril.ui.settings.NotificationSettingViewModel

internal suspend fun NotificationSettingViewModel.submitSetting(type: SettingKey, enabled: Boolean) {
    this.isLoading.value = true

    // Example: type Like with enabled true gives like = true and null for the other thirteen
    // flags.
    val isAdmitted = if (type == SettingKey.Admit) enabled else null
    val isComment = if (type == SettingKey.Comment) enabled else null
    val isFollower = if (type == SettingKey.Follow) enabled else null
    val isLike = if (type == SettingKey.Like) enabled else null
    val isOrder = if (type == SettingKey.Order) enabled else null
    val isPayment = if (type == SettingKey.Payment) enabled else null
    val isReceive = if (type == SettingKey.Receive) enabled else null
    val isReview = if (type == SettingKey.Review) enabled else null
    val isShipping = if (type == SettingKey.Shipping) enabled else null
    val isNekoposuPostFlag = if (type == SettingKey.NekoposuPost) enabled else null
    val isOrderCommentFlag = if (type == SettingKey.OrderComment) enabled else null
    val isDiscountFlag = if (type == SettingKey.Discount) enabled else null
    val isBroadcastFlag = if (type == SettingKey.Broadcast) enabled else null
    val isAfterSalesAuthenticityFlag = if (type == SettingKey.Authenticity) enabled else null

    val result = settingsRepository.updateNotificationSettings(
        admit = isAdmitted,
        comment = isComment,
        follow = isFollower,
        like = isLike,
        order = isOrder,
        payment = isPayment,
        receive = isReceive,
        review = isReview,
        shipping = isShipping,
        nekoposuPost = isNekoposuPostFlag,
        orderComment = isOrderCommentFlag,
        discount = isDiscountFlag,
        broadcast = isBroadcastFlag,
        authenticity = isAfterSalesAuthenticityFlag,
    )

    var message: UiString? = null

    val response = result.getOrNull()
    // A returned response whose isSuccess is false maps to the generic error message.
    if (response != null && !response.isSuccess) {
        message = UiString.StringRes(R.string.error_something_wrong)
    }

    // A thrown error leaves no response, so it is logged and mapped to its own message.
    result.exceptionOrNull()?.let { e ->
        Logger.error(e)
        message = ErrorMessages.toUiError(e)
    }

    this.isLoading.value = false

    val snackbarHostState = this.snackbarHostState
    // Any visible snackbar is dismissed first so the new one does not wait behind it.
    snackbarHostState.currentSnackbar?.dismiss()

    if (message != null) {
        // Restores the value the switch held before this change, so the UI matches the unchanged
        // server state.
        this.settingValues[type] = !enabled
        snackbarHostState.showSnackbar(
            message!!,
        )
        return
    }

    snackbarHostState.showSnackbar(
        UiString.StringRes(R.string.notification_setting_update_success),
    )
}
