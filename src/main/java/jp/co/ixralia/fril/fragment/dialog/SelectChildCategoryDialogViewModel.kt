/*
 * Backs the dialog that lists a parent category's children and sets the dialog title. Its required
 * keys are read from SavedStateHandle at construction, and onCreate picks between a restored state
 * and a fresh load. Results reach the view as ChildCategoryEvent values sent through a buffered
 * channel. The title depends on the category's level: a category below the top level fetches its
 * parent's name first. On resume, the current breadcrumb depth is sent back so the view can
 * restore itself.
 */
package jp.co.ixralia.fril.fragment.dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.disposables.CompositeDisposable
import jp.co.ixralia.fril.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import analytics.Ga4Tracker
import analytics.GoogleAnalyticsTracker
import category.Category
import app.itemdetail.CategoryDataSource
import selection.SelectionType
import timber.log.Timber
import viewmodel.LifecycleViewModel

class SelectChildCategoryDialogViewModel(
    application: Application,
    private val savedState: SavedStateHandle,
    private val categorySizeRepository: CategoryDataSource,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val ga4Tracker: Ga4Tracker,
) : AndroidViewModel(application), LifecycleViewModel {
    sealed interface ChildCategoryEvent {
        object IdleEvent : ChildCategoryEvent
        data class UpdateDialogState(
            val title: String,
            val isUpdateButton: Boolean,
        ) : ChildCategoryEvent

        data class SelectedCategory(
            val category: Category,
        ) : ChildCategoryEvent

        data class SelectedMultipleChildCategory(
            val categoryies: List<Category>?,
        ) : ChildCategoryEvent

        data class Error(
            val throwable: Throwable,
        ) : ChildCategoryEvent

        data class ShowSelectCategoryDialogFragment(
            val categoryId: Int,
            val selectionType: SelectionType,
            val breadcrumbs: HashMap<Int, Int>,
            val selectedCategoryIds: ArrayList<Int>?,
        ) : ChildCategoryEvent
        data class ResumeSelectCategoryDialog(
            val level: Int,
            val categoryIds: Map<Int, Int>?,
        ) : ChildCategoryEvent
    }

    /**
     * requireNotNull makes construction throw IllegalArgumentException when "breadcrumbs",
     * "selection_type" or "parent_category_id" is absent, so the creator must put all three into
     * the saved state before building this ViewModel.
     */
    val breadcrumbs: HashMap<Int, Int> = requireNotNull(savedState["breadcrumbs"])
    val selectionType: SelectionType = requireNotNull(savedState["selection_type"])
    val parentCategoryId: Int = requireNotNull(savedState.get<Int>("parent_category_id"))
    /**
     * Nullable, unlike the three keys above, so a dialog opened with no prior selection still
     * works.
     */
    val selectedCategoryIds = savedState.get<ArrayList<Int>>(
        "selected_category_ids"
    )
    private val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = loading.asStateFlow()

    /**
     * With a buffered channel, trySend never suspends. When the buffer is full, trySend fails and
     * the event is dropped, because every send here ignores the result.
     */
    val events = Channel<ChildCategoryEvent>(Channel.BUFFERED)
    private val disposables = CompositeDisposable()

    override fun onCreate(owner: LifecycleOwner) {
        onCreate()
    }

    /**
     * Restoration needs both conditions: a parent category saved as selected and a non-empty saved
     * adapter list. If either is missing, the children are loaded again for parentCategoryId.
     */
    fun onCreate() {
        // Reuse the restored list when the parent category was already handled.
        if (
            savedState.get<Category>("parentCategory")?.isSelected() == true &&
            getAdapterItems().isNotEmpty()
        ) {
            // No fetch runs on this path, so any loading indicator is cleared at once.
            loading.value = false
            selectCategory(
                requireNotNull(savedState.get<Category>("parentCategory")),
                true,
            )
        } else {
            viewModelScope.launch {
                loadChildCategories(parentCategoryId)
            }
        }
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * When the key is missing, a new empty list is returned but not stored back, so anything added
     * to that list is not kept in the saved state.
     */
    fun getAdapterItems(): ArrayList<CategoryListAdapter.ListItem.CategoryItem> {
        return savedState["adapterItems"] ?: ArrayList()
    }

    fun selectCategory(
        category: Category,
        uploading: Boolean,
    ) {
        when {
            // A nonzero rootId or parentId marks the category as below the top level. For example,
            // parentId 5 triggers a fetch of category 5, whose name goes into the title format. A
            // top-level category (both 0) uses its own name, and a null name becomes an empty
            // title.
            category.rootId != 0 || category.parentId != 0 -> {
                viewModelScope.launch {
                    loadGrandchildTitle(category, uploading)
                }
            }

            else -> {
                events.trySend(
                    ChildCategoryEvent.UpdateDialogState(
                        title = category.name.orEmpty(),
                        isUpdateButton = uploading,
                    )
                )
            }
        }
    }

    /**
     * On failure the error is only logged and no UpdateDialogState is sent, so the dialog keeps
     * whatever title it already had.
     */
    private suspend fun loadGrandchildTitle(
        category: Category,
        isUpdateButton: Boolean,
    ) {
        categorySizeRepository.fetchCategory(
            category.parentId
        ).onSuccess {
            events.trySend(
                ChildCategoryEvent.UpdateDialogState(
                    title =
                        getApplication<Application>()
                            .getString(
                                R.string.select_category_title_grandchild_format,
                                it.name,
                                category.name
                            ),
                    isUpdateButton = isUpdateButton,
                )
            )
        }.onFailure { throwable ->
            Timber.e(throwable)
        }
    }

    /**
     * Sent on every resume. The level is the breadcrumb count plus one: two saved breadcrumb
     * entries give level 3.
     */
    override fun onResume() {
        events.trySend(
            ChildCategoryEvent.ResumeSelectCategoryDialog(
                breadcrumbs.size.plus(1),
                breadcrumbs,
            )
        )
    }
}
