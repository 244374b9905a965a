/*
 * Fetches a shop profile by id and, on success, stores and publishes a copy with its nickname,
 * shop name and alias normalized, then marks loading Fetched; on failure it logs, reports an error
 * text and closes the screen.
 */
package app.brands2

import app.common2.ErrorMessages
import logging.Logger
import model.ReviewException
import ui.appContext

private suspend fun DetailsViewModel.loadDetails(id: Int) {
    service.fetchShopProfile(id).onSuccess { response ->
        response.copy(
            nickname = normalize(response.nickname),
            shopName = normalize(response.shopName),
            shopAliasName = normalize(response.shopAliasName)
        ).also {
            details = it
            updateDetails(it)
        }

        loadState.value = DetailsViewModel.LoadState.Fetched
    }.onFailure { throwable ->
        Logger.error(throwable)
        // A ReviewException supplies its own message; any other error is mapped to a generic text.
        message.k(when (throwable) {
            is ReviewException -> throwable.message
            else -> ErrorMessages.errorText(appContext(), throwable)
        })

        profileEvent.k(DetailsViewModel.CloseScreen)
    }
}
