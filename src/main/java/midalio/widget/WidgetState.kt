/*
 * Bundles the Compose state that the widget composables read. It holds display texts, loading and
 * error fields, nullable seller data, a nested authenticity inspector state, and two private
 * UI-state objects reached only through getter and setter pairs. Each value sits in its own
 * mutableStateOf, so a write recomposes only the readers of that value.
 */
package midalio.widget

import androidx.compose.runtime.mutableStateOf
import paidyui.MidalioWidgetUiState
import seller.SellerState
import java.text.DecimalFormat

/**
 * State of [WidgetContent]
 */
internal class WidgetState {

    val title = mutableStateOf("")
    val amountText = mutableStateOf("")
    val telsaNoText = mutableStateOf("")
    private val telsaNoCampaignUiState = mutableStateOf(TelsaNoCampaignUiState())
    val couponInfo = mutableStateOf("")
    val couponCode = mutableStateOf("")

    val errorMessage = mutableStateOf("")
    val isLoading = mutableStateOf(false)
    val midalioState = mutableStateOf<SellerState.Data?>(null)

    val authenticityInspectorState: AuthenticityInspectorState = AuthenticityInspectorState()

    private val midalioWidgetUiState = mutableStateOf(MidalioWidgetUiState())
    fun getMidalioWidgetUiState(): MidalioWidgetUiState = midalioWidgetUiState.value
    fun setMidalioWidgetUiState(midalioWidgetUiState: MidalioWidgetUiState) {
        this.midalioWidgetUiState.value = midalioWidgetUiState
    }

    /**
     * Groups digits with thousands separators and shows no decimals; for example, 12345 formats as
     * 12,345 in a locale that uses commas.
     */
    val instalmentsFormat = DecimalFormat("#,###")

    fun getTelsaNoCampaignUiState(): TelsaNoCampaignUiState = telsaNoCampaignUiState.value
    fun setTelsaNoCampaignUiState(telsaNoCampaignUiState: TelsaNoCampaignUiState) {
        this.telsaNoCampaignUiState.value = telsaNoCampaignUiState
    }

    fun setCouponInfo(couponInfo: String) {
        this.couponInfo.value = couponInfo
    }
}
