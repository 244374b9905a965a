package app.settings.compose

import analytics.Analytics
import analytics.GA4Screen
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.ErrorMessages
import app.common2.createDropOldestFlow
import app.flow.CategoryFilterRepository
import app.messaging.UiString
import app.search.NotificationFrequency
import jp.co.ixralia.fril.model.search.SearchConditionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * The saved-search notification screen: whether new-item notifications are on, and each saved
 * search condition with its notification switch and frequency.
 */
class SearchConditionViewModel(
    internal val searchConditionRepository: SearchConditionRepository,
    internal val generateSearchConditionTitleUseCase: CategoryFilterRepository,
    private val ga4Tracker: Analytics,
) : DefaultLifecycleObserver, ViewModel() {
    // states
    val state = SavedSearchNotificationUiState()
    val uiState: SavedSearchNotificationUiState get() = state
    val eventChannel = createDropOldestFlow<SettingsEvent>()

    /**
     * Reads whether notifications are on; only then are the conditions loaded. A failed read
     * closes the screen through eventChannel.
     */
    init {
        state.loading = true
        viewModelScope.launch {
            searchConditionRepository.isSearchNotificationEnabled()
                .onSuccess {
                    state.expanded = it
                    if (it) {
                        LoadConditionsLambda(this@SearchConditionViewModel).invoke(this)
                    } else {
                        state.loading = false
                    }
                }
                .onFailure {
                    Logger.error(it)
                    state.loading = false
                    eventChannel.trySend(SettingsEvent.Default)
                }
        }
    }

    // loads the saved search conditions off the main thread
    suspend fun fetchSearchConditions(): Result<List<SavedSearchConditionNotificationSettings>> = withContext(Dispatchers.IO) {
        with(ItemListLoader(this@SearchConditionViewModel)) { load() }
    }

    suspend fun loadConditions() = fetchSearchConditions()

    /** Turns new-item notifications on or off, then reloads the conditions (ListReloader). */
    fun onChangeNewNotification(enabled: Boolean) {
        state.expanded = enabled
        state.loading = true
        viewModelScope.launch { ListReloader(this@SearchConditionViewModel, enabled).run() }
    }

    /**
     * Switches one condition's notification: on with the first frequency, off as frequency 0.
     * The row changes at once and is restored if the save fails (ItemUpdater).
     */
    fun onChangeSavedSearchCondition(id: Long, index: Int, enabled: Boolean) {
        if (state.conditions[index].isNotification == enabled) return
        state.conditions[index] = state.conditions[index].copy(isNotification = enabled)
        val code = if (enabled) frequencyItems.first().id else 0
        viewModelScope.launch { ItemUpdater(this@SearchConditionViewModel, id, code, index, enabled).update() }
    }

    /** Sets one condition's frequency; the row's label changes once the server has it. */
    fun onChangeNotificationFrequency(id: Long, frequency: NotificationFrequency) {
        viewModelScope.launch {
            searchConditionRepository.updateNotificationFrequency(frequency.id, id)
                .onSuccess {
                    val index = state.conditions.indexOfFirst { it.id == id }
                    if (index >= 0) {
                        state.conditions[index] = state.conditions[index]
                            .copy(frequency = UiString.StringRes(NotificationFrequency.getDescriptionRes(frequency.id)))
                    }
                    state.snackbarState.currentSnackbar?.dismiss()
                    state.snackbarState.showSnackbar(UiString.StringRes(2131953122))
                }
                .onFailure {
                    state.snackbarState.currentSnackbar?.dismiss()
                    state.snackbarState.showSnackbar(ErrorMessages.toUiError(it))
                }
        }
    }

    /**
     * Logs the screen view on each resume, not only once per creation.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        ga4Tracker.showScreen(GA4Screen.NotificationSettingsSavedSearchScreen.SAVED_SEARCH_PUSH_SCREEN)
    }
}
