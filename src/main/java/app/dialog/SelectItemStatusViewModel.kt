/*
 * Backs the item-condition picker in two modes chosen by showAllItems. In multi-select mode an ALL
 * option leads the list, and taps update the shared checked state. In single-select mode a tap
 * reports one status through itemClickEvent. The init block builds items once, preselects from
 * initialConditions, and connects anyCheckedLiveData to the mediator through a ToggleHandler.
 * onItemChecked changes the items and then calls updateAnyChecked, which refreshes
 * anyCheckedLiveData and so feeds the mediator.
 */
package app.dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.image.SingleLiveEvent
import app.listing4.ItemCondition
import app.listing4.ItemCondition.ItemConditionOption
import app.listing4.ItemStatus
import app.sell.adapter.SelectItemAdapter

class SelectItemStatusViewModel(
    application: Application,
    val showAllItems: Boolean,
    private val initialConditions: ArrayList<ItemStatus>?
) : AndroidViewModel(application) {

    /**
     * Every multi-select tap sets this to true; single-select taps never set it.
     */
    var hasChanged = false

    @JvmField internal val conditionsEvent = SingleLiveEvent<CheckBoxItem>()
    @JvmField internal val itemClickEvent = SingleLiveEvent<TextItem>()
    @JvmField internal val closeEvent = SingleLiveEvent<Unit>()
    @JvmField internal val dismissEvent = SingleLiveEvent<Unit>()

    @JvmField internal val anyCheckedLiveData = MutableLiveData<Boolean>()

    @JvmField internal val mediator = MediatorLiveData<Boolean>()

    /**
     * Filled once in init in display order; onItemChecked and updateAnyChecked read and change
     * these same objects.
     */
    @JvmField internal val items = arrayListOf<SelectItemAdapter.Item>()

    override fun onCleared() {
        mediator.removeSource(anyCheckedLiveData)
    }

    init {
        val context = getApplication<Application>()
        // The ALL option is offered only in multi-select mode, and always comes first.
        val optionItemStatusIdPairs = if (showAllItems) {
            arrayListOf(
                ItemCondition(context, ItemConditionOption.ALL),
                ItemCondition(context, ItemConditionOption.BEST),
                ItemCondition(context, ItemConditionOption.BETTER),
                ItemCondition(context, ItemConditionOption.NORMAL),
                ItemCondition(context, ItemConditionOption.BAD),
                ItemCondition(context, ItemConditionOption.WORSE),
                ItemCondition(context, ItemConditionOption.WORST)
            )
        } else {
            arrayListOf(
                ItemCondition(context, ItemConditionOption.BEST),
                ItemCondition(context, ItemConditionOption.BETTER),
                ItemCondition(context, ItemConditionOption.NORMAL),
                ItemCondition(context, ItemConditionOption.BAD),
                ItemCondition(context, ItemConditionOption.WORSE),
                ItemCondition(context, ItemConditionOption.WORST)
            )
        }
        optionItemStatusIdPairs.forEach {
            // The elvis operator binds tighter than &&, so single-select mode starts with nothing
            // checked. Multi-select mode checks an option only when initialConditions is non-null
            // and holds that option's status; with a list holding only BEST's status, only BEST
            // starts checked.
            items.add(SelectItemAdapter.Item(
                it,
                showAllItems && initialConditions?.contains(it.status) ?: false)
            )
        }
        items.toCollection(ArrayList())
        // The apply button is enabled once something is checked or the selection has changed.
        val toggleHandler = ToggleHandler(this)
        // MediatorLiveData forwards values to the handler only while the mediator has an active
        // observer, and onCleared removes this source again.
        mediator.addSource(anyCheckedLiveData) { toggleHandler.invoke(it) }
        updateAnyChecked()
    }

    fun updateAnyChecked() {
        // Only items flagged disabled count toward the checked state.
        anyCheckedLiveData.value = items.filter { it.disabled }.any { it.isChecked }
    }

    fun onItemChecked(item: SelectItemAdapter.Item) {
        if (showAllItems) {
            val trueChoice = item.choice
            // Picking ALL checks every disabled item and reports the full ItemStatus list.
            if (trueChoice.isAll) {
                // Only items flagged disabled are checked here; every other item keeps its current
                // state.
                items.forEach { i ->
                    if (i.disabled) {
                        i.isChecked = true
                    }
                }
                // ItemStatus.entries lists every status constant, whatever is shown or checked.
                conditionsEvent.value = CheckBoxItem(ItemStatus.entries)
            }
            hasChanged = true
            // This method does not toggle the tapped item's own isChecked, so the recount reads
            // whatever the items already hold.
            updateAnyChecked()
        } else {
            // Single-select mode reports the picked status at once. A choice with no status emits
            // nothing and leaves hasChanged unchanged.
            val trueChoice = item.choice
            trueChoice.status?.let {
                itemClickEvent.value = TextItem(it, trueChoice.label)
            } ?: return
        }
    }

    data class CheckBoxItem(val itemConditions: List<ItemStatus>)
    data class TextItem(val status: ItemStatus, val name: String)

    /**
     * The Application is not a parameter, so an implementation has to supply it; the argument
     * order also differs from the constructor's.
     */
    interface ViewModelFactory {
        fun create(initialConditions: ArrayList<ItemStatus>?, showAllItems: Boolean): SelectItemStatusViewModel
    }
}
