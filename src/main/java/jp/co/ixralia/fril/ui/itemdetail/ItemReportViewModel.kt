/*
 * Backs an item report screen: it reads the item id from the saved state, puts a placeholder at
 * the head of the reason list and sends a Report through ReportRepository when submit is called.
 * Construction starts the loader only for a positive id and otherwise fires dialogDismissed at
 * once. Outcomes come back as one-shot events (reportSucceeded, reportFailed, actionEvents), while
 * loading tracks the request in flight.
 */
package jp.co.ixralia.fril.ui.itemdetail

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.image.SingleLiveEvent
import app.itemdetail.ItemId
import app.itemdetail.action.LoadItemsCoroutine
import app.listing4.CodedLabel
import app.listing4.Report
import app.report.repository.ReportRepository
import jp.co.ixralia.fril.R
import kotlinx.coroutines.launch

internal class ItemReportViewModel(
    application: Application,
    val reportRepository: ReportRepository,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {
    /**
     * Prompts the view can show when submit is refused; resId names the string resource to
     * display.
     */
    sealed class ReportReasonOption {
        @get:StringRes
        abstract val resId: Int

        data class Unselected(
            @StringRes override val resId: Int = 2131953060,
        ) : ReportReasonOption()
    }

    val reportSucceeded = SingleLiveEvent<Unit>()
    val reportFailed = SingleLiveEvent<Throwable>()

    val dialogDismissed = SingleLiveEvent<Unit>()
    val navigateBack = SingleLiveEvent<Unit>()
    val errorEvents = SingleLiveEvent<Throwable>()
    val actionEvents = SingleLiveEvent<ReportReasonOption>()

    val reasons = ArrayList<CodedLabel>()
    var selectedReason: CodedLabel
    @JvmField
    val reasonText = MutableLiveData<String>()
    val canSubmit = MutableLiveData<Boolean>()
    @JvmField
    val loading = MutableLiveData(false)

    private val itemId: Long

    init {
        // A missing entry fails with IllegalArgumentException and a value that is not an ItemId
        // fails the cast, so the view model cannot be built without an id.
        itemId = with(savedStateHandle.get<Any>("item_id")) {
            requireNotNull(this) { "itemId is missing." }
            (this as ItemId).value
        }

        // The placeholder has code -1, the value submit treats as no reason chosen, so a fresh
        // screen cannot send until a real reason is picked.
        selectedReason = CodedLabel(-1, application.getString(R.string.prompt_select_report_reason))
        if (ItemId(itemId).isPositive()) {
            val label = CodedLabel(
                -1,
                application.getString(R.string.prompt_select_report_reason),
            )
            // Index 0 keeps the placeholder at the head of reasons.
            reasons.add(0, label)

            viewModelScope.launch(block = LoadItemsCoroutine(this))
        } else {
            // An id that is not positive leaves nothing to report, so the dialog is closed instead
            // of loading.
            dialogDismissed.value = Unit
        }
    }

    /**
     * Sends the report of the selected reason with the entered text. While the placeholder is
     * still selected nothing is sent and [actionEvents] asks for a reason.
     */
    fun submit() {
        if (selectedReason.code == -1) {
            actionEvents.value = ReportReasonOption.Unselected()
            return
        }
        val report = Report(ItemId(itemId), selectedReason, reasonText.value)
        loading.value = true
        viewModelScope.launch {
            reportRepository.submitReport(report)
                .onSuccess { reportSucceeded.value = Unit }
                .onFailure { reportFailed.value = it }
            // Reset after either outcome, so loading ends whether the report succeeded or failed.
            loading.value = false
        }
    }
}
