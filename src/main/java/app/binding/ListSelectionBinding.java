/*
 * Binds the size-selection layout to a SelectSizeViewModel. executeBindings reads three live data
 * values and the multiSelect flag and sets visibility, enabled state and title text. The two click
 * callbacks push the user's choice back into the view model's events. onFieldChange sets one dirty
 * bit per live data source, setViewModel sets another bit and requests a rebind, and
 * executeBindings takes and clears the bits under the lock, then updates only the views whose bits
 * are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;

import app.dialog.SelectSizeViewModel;
import app.image.SingleLiveEvent;
import app.sell.adapter.SelectSizeAdapter;
import app.verification.handler.ClickCallback;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ListSelectionBinding extends ListActionBinding implements ClickCallback.CallbackHandler {
    public static final SparseIntArray viewIds = new SparseIntArray();
    // Bits 1, 2 and 4 follow the observed live data, 8 the view model, 16 the first binding
    public long dirtyFlags = -1L;
    public final ClickCallback cancelClickHandler;
    public final ClickCallback confirmClickHandler;

    static {
        // The list is found by its framework id and goes in slot 5; mapBindings fills the other
        // slots from the layout, with slot 0 as the root.
        viewIds.put(android.R.id.list, 5);
    }

    public ListSelectionBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
        this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 6, null, viewIds));
    }

    // Receives the views mapped once from the layout
    private ListSelectionBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
        // Slot order: 0 root, 1 title, 2 list container, 3 confirm button, 4 cancel button, 5
        // list.
        super(paramDataBindingComponent, paramView, (LinearLayout) arrayOfObject[2], (Button) arrayOfObject[3], (Button) arrayOfObject[4], (ListView) arrayOfObject[5], (TextView) arrayOfObject[1]);
        // Clearing these tags removes the markers mapBindings used to locate the views.
        this.listContainer.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        ((LinearLayout) arrayOfObject[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(paramView);
        // The ids given here are the values onClick receives: 1 from the confirm button's handler,
        // 2 from the cancel button's.
        this.confirmClickHandler = new ClickCallback(this, 1);
        this.cancelClickHandler = new ClickCallback(this, 2);
        // Sets only bit 16, which every mask in executeBindings includes, so the first pass
        // updates every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void onClick(int listenerId) {
        // Any id other than 1 or 2 is ignored, and when no view model is set a click does nothing.
        if (listenerId != 1) {
            if (listenerId != 2) {
                return;
            }
            SelectSizeViewModel selectSizeViewModel = this.mViewModel;
            if (selectSizeViewModel != null) {
                // Keeps the checked items in list order, then maps each one to its size id.
                ArrayList<SelectSizeAdapter.SizeItem> allItems = selectSizeViewModel.checkBoxItems;
                ArrayList<SelectSizeAdapter.SizeItem> selectedItems = new ArrayList<>();
                for (SelectSizeAdapter.SizeItem item : allItems) {
                    if (item.isChecked()) {
                        selectedItems.add(item);
                    }
                }
                // collectionSizeOrDefault only gives the starting capacity here; the list starts empty.
                ArrayList<Integer> selectedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                for (SelectSizeAdapter.SizeItem item : selectedItems) {
                    selectedIds.add(item.getSize().getId());
                }
                int selectedCount = selectedIds.size();
                int totalCount = allItems.size();
                int sizeGroupId = selectSizeViewModel.sizeGroupId;
                SingleLiveEvent<SelectSizeViewModel.CheckBoxItem> checkBoxItemEvent = selectSizeViewModel.checkBoxItemEvent;
                // With 5 items: all 5 checked gives (group id, null); none checked gives (null,
                // null); 2 checked with ids 3 and 7 gives (group id, [3, 7]). An empty item list
                // has 0 == 0, so it takes the first branch.
                if (selectedCount == totalCount) {
                    checkBoxItemEvent.setValue(new SelectSizeViewModel.CheckBoxItem(Integer.valueOf(sizeGroupId), null));
                } else if (selectedIds.isEmpty()) {
                    checkBoxItemEvent.setValue(new SelectSizeViewModel.CheckBoxItem(null, null));
                } else {
                    checkBoxItemEvent.setValue(new SelectSizeViewModel.CheckBoxItem(Integer.valueOf(sizeGroupId), selectedIds));
                }
                // doneEvent is set after checkBoxItemEvent on each of the three paths above.
                selectSizeViewModel.doneEvent.setValue(Unit.INSTANCE);
            }
        } else {
            // Handler 1 unchecks every item, sets pendingSelectAll, republishes whether any item
            // is still checked, and fires confirmEvent.
            SelectSizeViewModel selectSizeViewModel = this.mViewModel;
            if (selectSizeViewModel != null) {
                ArrayList<SelectSizeAdapter.SizeItem> allItems = selectSizeViewModel.checkBoxItems;
                ArrayList<Unit> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allItems, 10));
                for (SelectSizeAdapter.SizeItem item : allItems) {
                    item.setChecked(false);
                    result.add(Unit.INSTANCE);
                }
                selectSizeViewModel.pendingSelectAll = true;
                MediatorLiveData<Boolean> hasUnselectedItems = selectSizeViewModel.hasUnselectedItems;
                boolean anyChecked = false;
                // The result goes to hasUnselectedItems, which executeBindings uses to show or
                // hide the confirm button.
                for (SelectSizeAdapter.SizeItem item : allItems) {
                    if (item.isChecked()) {
                        anyChecked = true;
                        break;
                    }
                }
                hasUnselectedItems.setValue(anyChecked);
                selectSizeViewModel.confirmEvent.setValue(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final void executeBindings() {
        int listContainerVisibility = 0;
        long currentFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the same lock the change handlers use, so bits
            // set during this pass stay for the next pass.
            currentFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SelectSizeViewModel viewModel = this.mViewModel;
        int confirmButtonVisibility = 0;
        boolean selectAllButtonEnabled = false;
        String titleText = null;
        // 31 is the OR of all five bits. The masks below combine 16 and 8 with one live data bit:
        // 25 for hasUnselectedItems, 26 for title, 28 for selectAllEnabled, and 24 alone for
        // multiSelect.
        if ((31L & currentFlags) != 0L) {
            if ((currentFlags & 25L) != 0L) {
                MediatorLiveData<Boolean> hasUnselectedItemsLiveData = viewModel != null ? viewModel.hasUnselectedItems : null;
                // Slot 0 matches case 0 in onFieldChange. Passing null unregisters whatever was
                // observed in that slot, for example after the view model is cleared.
                updateLiveDataRegistration(0, hasUnselectedItemsLiveData);
                // safeUnbox turns a null value or missing view model into false, which hides the
                // confirm button.
                boolean hasUnselectedItems = safeUnbox(hasUnselectedItemsLiveData != null ? hasUnselectedItemsLiveData.getValue() : null);
                if ((currentFlags & 25L) != 0L) {
                    currentFlags = hasUnselectedItems ? currentFlags | 256L : currentFlags | 128L;
                }
                confirmButtonVisibility = hasUnselectedItems ? View.VISIBLE : View.GONE;
            }

            if ((currentFlags & 26L) != 0L) {
                LiveData<String> titleLiveData = viewModel != null ? viewModel.title : null;
                // Slot 1 matches case 1. A null view model or live data leaves titleText null.
                updateLiveDataRegistration(1, titleLiveData);
                if (titleLiveData != null) {
                    titleText = titleLiveData.getValue();
                }
            }

            if ((currentFlags & 28L) != 0L) {
                MediatorLiveData<Boolean> selectAllEnabledLiveData = viewModel != null ? viewModel.selectAllEnabled : null;
                // Slot 2 matches case 2. A missing value gives false, which disables the cancel
                // button below.
                updateLiveDataRegistration(2, selectAllEnabledLiveData);
                selectAllButtonEnabled = safeUnbox(selectAllEnabledLiveData != null ? selectAllEnabledLiveData.getValue() : null);
            }

            if ((currentFlags & 24L) != 0L) {
                // multiSelect is a plain field, not live data, so it refreshes only through bit 8
                // or 16 in mask 24.
                boolean isMultiSelect = viewModel != null ? viewModel.multiSelect : false;
                if ((currentFlags & 24L) != 0L) {
                    currentFlags = isMultiSelect ? currentFlags | 64L : currentFlags | 32L;
                }
                // The list container is shown only when multi select
                // is on.
                listContainerVisibility = isMultiSelect ? View.VISIBLE : View.GONE;
            }
        }

        // Apply views
        if ((24L & currentFlags) != 0L) {
            listContainer.setVisibility(listContainerVisibility);
        }
        // Listeners are attached only on the pass that carries bit 16. The callbacks read
        // mViewModel at click time, so a later view model change needs no new listeners.
        if ((16L & currentFlags) != 0L) {
            confirmButton.setOnClickListener(confirmClickHandler);
            cancelButton.setOnClickListener(cancelClickHandler);
        }
        if ((25L & currentFlags) != 0L) {
            confirmButton.setVisibility(confirmButtonVisibility);
        }
        if ((28L & currentFlags) != 0L) {
            cancelButton.setEnabled(selectAllButtonEnabled);
        }
        if ((currentFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them; earlier pending bits are covered
            // because every mask includes 16.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // paramInt1 is the registration slot from updateLiveDataRegistration: 0
        // hasUnselectedItems, 1 title, 2 selectAllEnabled.
        switch (paramInt1) {
            case 0:
                return onChangeViewModelHasUnselectedItems((MediatorLiveData<Boolean>) paramObject, paramInt2);
            case 1:
                return onChangeViewModelTitle((LiveData<String>) paramObject, paramInt2);
            case 2:
                return onChangeViewModelSelectAllEnabled((MediatorLiveData<Boolean>) paramObject, paramInt2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelHasUnselectedItems(MediatorLiveData<Boolean> paramLiveData, int paramInt) {
        boolean bool = true;
        // Only field id 0, a change of the whole value, marks a bit. The three handlers map slot 0
        // to bit 1, slot 1 to bit 2 and slot 2 to bit 4, and returning true tells the framework a
        // rebind is needed.
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return bool;
            }
        }
        return false;
    }

    private boolean onChangeViewModelSelectAllEnabled(MediatorLiveData<Boolean> paramLiveData, int paramInt) {
        boolean bool = true;
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return bool;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitle(LiveData<String> paramLiveData, int paramInt) {
        boolean bool = true;
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return bool;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(SelectSizeViewModel viewModel) {
        // The field is written before the bit is set, so the rebind reads the new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 24, 25, 26 and 28, so every view derived from the view model is
            // refreshed and each live data source is registered again against the new model.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 is accepted; any other id returns false.
        if (variableId == 7) {
            setViewModel((SelectSizeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
