/*
 * Loads the sizes of one size type within a size group and exposes them as checkable items, plus
 * one-shot events for the screen. The init block fetches the group once through the data source.
 * On success it sets the title, fills checkBoxItems and fires sizesLoadedEvent; on failure it logs
 * the error and fires errorEvent. Taps then raise itemSelectedEvent in single-select mode, or
 * update the select-all state in multi-select mode. checkBoxItems is filled only after a
 * successful load, so taps before sizesLoadedEvent see an empty list.
 */
package app.dialog

import jp.co.ixralia.fril.R

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.image.SingleLiveEvent
import app.itemdetail.CategoryDataSource
import app.itemdetail.SizeGroup
import app.sell.adapter.SelectSizeAdapter
import kotlinx.coroutines.launch
import logging.Logger

class SelectSizeViewModel(
        application: Application,
        private val categorySizeRepository: CategoryDataSource,
        @JvmField val multiSelect: Boolean,
        private val selectedSizeIds: ArrayList<Int>?,
        @JvmField val sizeGroupId: Int,
        private val categoryIndex: Int,
        private val initialSizeGroupId: Int?,
) : AndroidViewModel(application) {

    interface SizeViewModelCreator {
        fun create(
                multiSelect: Boolean,
                selectedSizeIds: ArrayList<Int>?,
                sizeGroupId: Int,
                categoryIndex: Int,
                initialSizeGroupId: Int?
        ): SelectSizeViewModel
    }

    val sizesLoadedEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<Throwable>()
    val itemSelectedEvent = SingleLiveEvent<TextItem>()
    @JvmField val checkBoxItemEvent = SingleLiveEvent<CheckBoxItem>()
    @JvmField val dismissEvent = SingleLiveEvent<Unit>()
    @JvmField val doneEvent = SingleLiveEvent<Unit>()
    @JvmField val confirmEvent = SingleLiveEvent<Unit>()

    @JvmField val checkBoxItems = ArrayList<SelectSizeAdapter.SizeItem>()
    @JvmField val selectAllEnabled = MediatorLiveData<Boolean>()
    @JvmField val hasUnselectedItems = MediatorLiveData<Boolean>()
    @JvmField val title = MutableLiveData<String>()

    @JvmField var pendingSelectAll = false

    init {
        // selectAllEnabled mirrors every value set on hasUnselectedItems.
        selectAllEnabled.addSource(hasUnselectedItems) { selectAllEnabled.value = it }

        viewModelScope.launch {
            // categoryIndex must be a valid position in sizeTypes; an empty group or an
            // out-of-range index leaves the title and items unset and fires no event.
            categorySizeRepository.getSizeGroup(sizeGroupId)
                    .onSuccess { sizeGroup ->
                        if (sizeGroup != SizeGroup.EMPTY &&
                                sizeGroup.sizeTypes.size > categoryIndex) {
                            var titleString = getApplication<Application>().getString(R.string.select_size_title, sizeGroup.name)
                            // Index 0 keeps the bare title; index 2 with a type named X appends "
                            // X" to the group title.
                            if (categoryIndex > 0) {
                                titleString = "$titleString ${sizeGroup.sizeTypes[categoryIndex].name}"
                            }
                            title.value = titleString

                            val sizes = sizeGroup.sizeTypes[categoryIndex].sizes
                            val checkedSize = sizes.map {
                                // A size starts checked only when the saved selection belongs to
                                // this same group, e.g. initialSizeGroupId 3 with sizeGroupId 3
                                // and the id in selectedSizeIds; a null id or list leaves every
                                // size unchecked.
                                val checked = initialSizeGroupId != null
                                        && initialSizeGroupId == sizeGroupId
                                        && selectedSizeIds != null
                                        && selectedSizeIds.contains(it.id)
                                SelectSizeAdapter.SizeItem(it, checked)
                            }
                            checkBoxItems.addAll(checkedSize)
                            sizesLoadedEvent.value = Unit
                        }
                    }
                    .onFailure {
                        Logger.log(it)
                        errorEvent.value = it
                    }
        }
    }

    fun onItemClick(item: SelectSizeAdapter.SizeItem) {
        val size = item.size
        if (multiSelect) {
            // Multi-select taps only set pendingSelectAll and refresh the select-all state; no
            // selection event is emitted.
            pendingSelectAll = true

            hasUnselectedItems.value = checkBoxItems.any { it.isChecked }
        } else {
            itemSelectedEvent.value = TextItem(sizeGroupId, size.id, size.name)
        }
    }

    data class TextItem(
            val sizeGroupId: Int,
            val sizeId: Int,
            val sizeName: String
    )

    data class CheckBoxItem(
            val sizeGroupId: Int?,
            val sizeIds: ArrayList<Int>?
    )
}
