package jp.co.ixralia.fril.ui.itemdetail.campaign

import android.app.Application
import app.common2.ErrorMessages
import app.itemdetail.CampaignType
import app.itemdetail.ItemDetailPayload
import app.itemdetail.TelsaNoSource
import logging.Logger
import app.ui.state.KaimawariRakumaEntryState
import app.ui.state.TelsaNoSummaryState
import app.ui.state.RakutenBackState
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignDetailViewModel.CampaignDetailEffect

/**
 * Loads the point-back campaigns for the item and fills every campaign section of the UI state,
 * then sends one effect to the screen.
 */
internal class CampaignLoadContinuation(private val viewModel: CampaignDetailViewModel) {
    suspend fun invoke() {
        // Both branches clear the refreshing flag before sending an effect, so a pull-to-refresh
        // spinner stops on failure as well as success.
        viewModel.fetchTelsaNoCampaigns.fetch(viewModel.itemId).fold(
            onSuccess = { resp ->
                val uiState = viewModel.uiState
                uiState.pointSummary.value = TelsaNoSummaryState(
                    totalAmount = resp.totalAmount,
                    returnRate = resp.returnRate
                )

                val entered = resp.campaigns.filter { it.isEntered }
                val totalPoints = entered.sumOf { it.points }
                uiState.rakutenTelsaNo.value = RakutenBackState.RakutenTelsaNoCompleted(
                    enteredCampaigns = entered,
                    totalEarningPoints = totalPoints,
                    isEntryError = resp.sourceId == TelsaNoSource.RAKUTEN_ICHIBA.id()
                )

                val telsaNoList = resp.telsaNoCampaigns.map {
                    // Every cash-back entry gets the same localized title from resources, whatever
                    // campaign it maps.
                    ItemDetailPayload.TelsaNoCampaign(
                        name = viewModel.getApplication<Application>().getString(R.string.campaign_detail_cash_back_title),
                        id = it.id,
                        entryUrl = it.entryUrl,
                        point = it.point,
                        isEntered = it.isEntered,
                        error = it.error
                    )
                }
                uiState.torreLioBack.value = RakutenBackState.TorreLioBackCompleted(
                    enteredCampaigns = telsaNoList,
                    totalCash = resp.totalCash
                )

                val kaimawariCampaigns = resp.campaigns.filter {
                    // Only campaigns not yet entered are offered for entry; entered ones are
                    // counted in the point-back total instead.
                    !it.isEntered && it.type == CampaignType.KAIMAWARI
                }
                uiState.kaimawariEntry.value = KaimawariRakumaEntryState.KaimawariEntryState(
                    maxValue = resp.kaimawariMaxValue,
                    campaigns = kaimawariCampaigns
                )

                val rakumaCampaigns = resp.campaigns.filter {
                    // A campaign of another type that is not entered appears in neither entry
                    // list.
                    !it.isEntered && it.type == CampaignType.RAKUMA
                }
                uiState.rakumaEntry.value = KaimawariRakumaEntryState.RakumaEntryState(
                    maxValue = resp.rakumaMaxValue,
                    campaigns = rakumaCampaigns
                )

                uiState.isRefreshing.value = false

                val canNotEntry = resp.telsaNoCampaigns.isEmpty() && resp.campaigns.isEmpty()
                viewModel.scope.send(CampaignDetailEffect.CampaignsError(canNotEntry = canNotEntry))
            },
            onFailure = { th ->
                viewModel.uiState.isRefreshing.value = false
                viewModel.scope.send(
                    CampaignDetailEffect.FetchError(ErrorMessages.toUiError(th))
                )
                Logger.log(th)
            }
        )
    }
}
