/*
 * Fetches the item's campaigns and spreads one response over the view model's UI state holders:
 * the point summary, the entered point campaigns, the cash-back campaigns and two offers of
 * campaigns still open for entry. On success it fills every holder, clears the refreshing flag and
 * then sends a CampaignsError effect. That effect's flag is true only when both campaign lists
 * came back empty. On failure it clears the flag, sends a fetch error effect and logs the
 * throwable. Cash-back entries all share one title string and take their list position as id.
 */
package jp.co.ixralia.fril.ui.itemdetail.campaign

import android.app.Application
import app.common2.ErrorMessages
import app.itemdetail.ItemDetailPayload
import logging.Logger
import app.ui.state.KaimawariRakumaEntryState
import app.ui.state.TelsaNoSummaryUiState
import app.ui.state.RakutenBackState
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.itemdetail.campaign.CampaignDetailViewModel.CampaignDetailEffect
import rd.CampaignType

internal class CampaignLoadContinuation(private val viewModel: CampaignDetailViewModel) {
    suspend fun invoke() {
        // Result.fold runs exactly one branch, so the refreshing flag is cleared whichever way the
        // fetch ends.
        viewModel.fetchTelsaNoCampaigns.fetchCampaigns(viewModel.itemId).fold(
            onSuccess = { resp ->
                val uiState = viewModel.uiState
                uiState.pointSummary.value = TelsaNoSummaryUiState(
                    totalAmount = resp.totalAmount,
                    returnRate = resp.totalTelsaNoRate.toString()
                )

                val entered = resp.kaimawariCampaigns.filter { it.entered }
                val totalPoints = entered.sumOf { it.earningPoints }
                uiState.rakutenTelsaNo.value = RakutenBackState.RakutenPointUiStateBackCompleted(
                    entryList = entered.map {
                        // Only entered campaigns reach this list; with entered points of 100 and
                        // 50, totalEarningPoints is 150.
                        ItemDetailPayload.Campaign(it.itemName, it.telsaNoRate, it.earningPoints, it.entered)
                    },
                    totalEarningPoints = totalPoints,
                    // A non-zero status means the points could not be had.
                    isEntryError = resp.statusCode != 0
                )

                val telsaNoList = resp.superKangenCampaigns.mapIndexed { index, it ->
                    ItemDetailPayload.TelsaNoCampaign(
                        name = viewModel.getApplication<Application>().getString(R.string.campaign_detail_cash_back_title),
                        id = index,
                        entryUrl = it.entryUrl,
                        point = it.earningPoints,
                        isEntered = it.entered,
                        error = it.error
                    )
                }
                uiState.torreLioBack.value = RakutenBackState.TorreLioUiStateBackCompleted(
                    entryList = telsaNoList,
                    totalCash = resp.totalEarningCash
                )

                val kaimawariCampaigns = resp.kaimawariCampaigns.filter {
                    // A campaign that is already entered, or whose type is neither KAIMAWARI nor
                    // RAKUMA, appears in neither entry offer.
                    !it.entered && it.type == CampaignType.KAIMAWARI
                }
                // Each entry offer shows the most points its campaigns give once entered.
                uiState.kaimawariEntry.value = KaimawariRakumaEntryState.KaimawariEntryUiState(
                    maxValue = kaimawariCampaigns.sumOf { it.earningPoints },
                    campaigns = kaimawariCampaigns
                )

                val rakumaCampaigns = resp.kaimawariCampaigns.filter {
                    // The RAKUMA offer is built the same way, so its maxValue sums points over
                    // unentered RAKUMA campaigns only.
                    !it.entered && it.type == CampaignType.RAKUMA
                }
                uiState.rakumaEntry.value = KaimawariRakumaEntryState.RakumaEntryUiState(
                    maxValue = rakumaCampaigns.sumOf { it.earningPoints },
                    campaigns = rakumaCampaigns
                )

                uiState.isRefreshing.value = false

                val canNotEntry = resp.superKangenCampaigns.isEmpty() && resp.kaimawariCampaigns.isEmpty()
                viewModel.effectChannel.send(CampaignDetailEffect.CampaignsError(canNotEntry = canNotEntry))
            },
            onFailure = { th ->
                viewModel.uiState.isRefreshing.value = false
                viewModel.effectChannel.send(
                    CampaignDetailEffect.FetchError(ErrorMessages.toUiError(th))
                )
                Logger.log(th)
            }
        )
    }
}
