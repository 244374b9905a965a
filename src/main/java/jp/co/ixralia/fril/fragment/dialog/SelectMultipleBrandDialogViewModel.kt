/*
 * Backs a dialog for choosing several brands, either by searching or from an initial list. On
 * ON_CREATE it refreshes the view flags, then runs a search if a query is already set or launches
 * the initial load in a coroutine. Search results move through RxJava from the IO scheduler to the
 * main thread, and onBrandsLoaded turns them into a LoadedBrands event. That event carries the
 * loaded brands plus their selected and favorite subsets. The view receives one-shot events
 * through a SingleLiveEvent, and pending subscriptions are released when the ViewModel is cleared.
 */
package jp.co.ixralia.fril.fragment.dialog

import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.co.ixralia.fril.model.MasterDataRepository
import jp.co.ixralia.fril.model.item.Brands.Brand
import kotlinx.coroutines.launch
import adapter.BrandSelection
import brand.BrandRepository
import livedata.SingleLiveEvent
import search.BrandSearchHelper
import timber.log.Timber
import user.UserRegistry

class SelectMultipleBrandDialogViewModel(
    application: Application,
    private val userRegistry: UserRegistry,
    private val masterDataRepository: MasterDataRepository,
    private val checkedBrandIds: List<Int>,
    private val brandRepository: BrandRepository,
) : AndroidViewModel(application),
    BrandSelection.Host,
    LifecycleObserver {
    /**
     * Lets the caller pass the already-checked brand ids, which the other dependencies cannot
     * supply.
     */
    interface Factory {
        fun create(checkedBrandIds: List<Int>): SelectMultipleBrandDialogViewModel
    }

    /**
     * Shared with the adapter through BrandSelection.Host, so the adapter and onBrandsLoaded read
     * the same list.
     */
    override val selectedBrands: ArrayList<Brand> = arrayListOf()
    override val brandAdapter: BrandAdapter = BrandAdapter(this)
    val brandSearchHelper: BrandSearchHelper = BrandSearchHelper(this)

    private val disposables = CompositeDisposable()
    private var jalleLixIds: HashSet<Int> = hashSetOf()

    var hasPendingSelection: Boolean = false

    val emptyStateVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val emptyStateVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val searchQuery: MutableLiveData<String> = MutableLiveData()

    val events = SingleLiveEvent<BrandEvent>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        updateViewState()

        when {
            !searchQuery.value.isNullOrEmpty() -> loadBrands(searchQuery.value.orEmpty())
            else -> viewModelScope.launch {
                loadInitialBrands()
            }
        }
    }

    fun updateViewState() {
        // The two flags can disagree. With no selected brands but a pending selection,
        // emptyStateVisible is true while emptyStateVisibility stays GONE, because the latter
        // depends only on selectedBrands.
        emptyStateVisible.value = selectedBrands.isNotEmpty() || hasPendingSelection
        emptyStateVisibility.value = if (selectedBrands.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * When a query is active, the selected subset is empty. Otherwise it keeps the loaded brands
     * whose ids are selected: selected ids {3, 7} and loaded brands 3 and 5 give [brand 3], taken
     * from the new list rather than the old objects.
     */
    fun onBrandsLoaded(brands: List<Brand>) {
        val selectedBrands = when {
            !searchQuery.value.isNullOrEmpty() -> arrayListOf()
            else -> {
                this.selectedBrands.map { it.id }.run {
                    brands.filter {
                        contains(it.id)
                    }
                }
            }
        }
        // jalleLixIds starts empty, so favorites stay empty until those ids are filled in.
        val favoriteBrands = brands.filter { jalleLixIds.contains(it.id) }
        events.value =
            BrandEvent.LoadedBrands(brands, selectedBrands, favoriteBrands)
    }

    /**
     * Errors are only logged and no event is sent, so the view keeps its previous list.
     */
    private object LogErrorHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    /**
     * observeOn(mainThread) is required because onBrandsLoaded assigns events.value, which
     * LiveData allows only on the main thread. Each call adds another subscription without
     * cancelling earlier ones.
     */
    fun loadBrands(query: String) {
        disposables.add(
            masterDataRepository.searchBrands(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(LogErrorHandler, this::onBrandsLoaded)
        )
    }

    /**
     * clear() cancels all search subscriptions still running.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    sealed class BrandEvent {
        object CloseEvent : BrandEvent()

        object DismissEvent : BrandEvent()

        data class OnBrandSelected(
            val brands: List<Brand>,
        ) : BrandEvent()

        data class ShowToast(
            val toast: Toast,
        ) : BrandEvent()

        data class LoadedBrands(
            val brands: List<Brand>,
            val selectedBrands: List<Brand>,
            val favoriteBrands: List<Brand>,
        ) : BrandEvent()
    }
}
