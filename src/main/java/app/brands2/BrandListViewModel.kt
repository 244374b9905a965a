/*
 * Holds the brand list screen's state for Compose, along with one-shot event fields for the UI to
 * observe. brandsState carries a ProfileUserInfoPagerUiData, and brandItems is a snapshot list of
 * BrandItem rows that Compose readers track. loadUserList hands the load to a LoadUserListJob,
 * passing it this view model. updateBrandList changes only the brand-visibility flag in the
 * current state, and mapBrands turns repository brands into BrandItem rows.
 */
package app.brands2

import kotlinx.coroutines.launch
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import analytics.Analytics
import analytics.GoogleAnalyticsTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.garravio.BrandRepository
import app.auth.IdentityPrefsRepository
import app.host.config.ServerEnvHeaderProvider
import app.image.SingleLiveEvent
import app.search.SearchCondition
import jp.co.ixralia.fril.model.BankRepository
import jp.co.ixralia.fril.model.item.Brands
import profile.BrandItem
import profile.ProfileUserInfoPagerUiData

internal class BrandListViewModel(
    private val serverEnvRepository: ServerEnvHeaderProvider,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    val masterDataRepository: BankRepository,
    val brandRepository: BrandRepository,
    val identityVerificationRepository: IdentityPrefsRepository,
    private val ga4Tracker: Analytics,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Each update replaces the whole state through copy, so observers see one new value per
     * change.
     */
    val brandsState = mutableStateOf(ProfileUserInfoPagerUiData())
    val brandItems: SnapshotStateList<BrandItem> = SnapshotStateList()
    val selectedBrandEvent: SingleLiveEvent<Pair<String, Int>> = SingleLiveEvent()
    val scrollEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val errorCodeEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val loadingEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val retryEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val messageEvent: SingleLiveEvent<String> = SingleLiveEvent()
    val refreshEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val verificationEvent: SingleLiveEvent<SearchCondition> = SingleLiveEvent()
    val dismissEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val failureEvent: SingleLiveEvent<Throwable> = SingleLiveEvent()

    /**
     * Reads brandsState.value on every access, so each copy in updateBrandList starts from the
     * latest published state.
     */
    private val currentState: ProfileUserInfoPagerUiData
        get() = brandsState.value

    /**
     * Returns the state object current at call time; updates assign a new object to brandsState,
     * so a held result is not changed by updateBrandList.
     */
    fun getState() = currentState
    /**
     * The shown profile's user id (ProfileActivity sets it); minus one until then.
     */
    var profileUserId: Int = -1

    init {
        viewModelScope.launch {
        }
    }

    /** The favourite brands with these ids (the favourite-brand editor's event), from master data. */
    fun loadUserList(brandIds: List<Int>) {
        // The load runs as a coroutine of viewModelScope, which is cancelled when the view model
        // is cleared.
        viewModelScope.launch { LoadUserListJob(this@BrandListViewModel, brandIds).run() }
    }

    fun updateBrandList(brandList: List<Brands.Brand>, isCanSave: Boolean) {
        // When saving is allowed the flag is forced on; otherwise it follows the list. With
        // isCanSave false, an empty list hides brands and one brand shows them; with isCanSave
        // true, an empty list still shows them. Every other field is kept by copy.
        brandsState.value = currentState.copy(
            isBrandVisible = if(isCanSave) true else brandList.isNotEmpty(),
        )
        return
    }

    companion object {
        /**
         * Keeps the order and the ids, and a null name becomes an empty string; an empty input
         * gives an empty list.
         */
        fun mapBrands(brands: List<Brands.Brand>) = brands.map {
            BrandItem(
                id = it.id,
                name = it.name.orEmpty()
            )
        }
    }
}
