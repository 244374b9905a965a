/*
 * Binds a selection dialog's buttons to a SelectItemStatusViewModel. The first button's visibility
 * follows anyCheckedLiveData, the second button's enabled state follows mediator, and clicks on
 * either go through onClick. Setters and LiveData changes only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and touches only the views
 * they cover. Bit 1 marks an anyChecked change, 2 a mediator change, 4 a new view model and 8 a
 * full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.ArrayList;
import java.util.Iterator;

import app.dialog.SelectItemStatusViewModel;
import app.listing4.ItemStatus;
import app.sell.adapter.SelectItemAdapter.Item;
import app.verification.handler.ClickCallback;
import kotlin.Unit;
import androidx.databinding.DataBindingComponent;

public final class ButtonListBinding extends ButtonListBaseBinding implements ClickCallback.CallbackHandler {
    /**
     * Maps two view ids to binding slots 3 (list) and 4 (container); the buttons in slots 1 and 2
     * are not looked up by id.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Sends code 2 to onClick; it is attached to the second button.
     */
    public final ClickCallback mCallback18;
    /**
     * Sends code 1 to onClick; it is attached to the first button.
     */
    public final ClickCallback mCallback19;
    /**
     * Pending-change bits, guarded by this object's lock because setters and observers may write
     * while a binding pass reads.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(16908298, 3);
        sViewsWithIds.put(2131361963, 4);
    }

    public ButtonListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root layout, 1 first button, 2 second button, 3 list, 4 container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ButtonListBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(bindingComponent, root, (LinearLayout) mapBindings[4], (Button) mapBindings[1], (Button) mapBindings[2], (ListView) mapBindings[3]);
        // All bits stay set until invalidateAll below narrows the value to 8.
        this.mDirtyFlags = -1L;
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        LinearLayout linearLayout = (LinearLayout) mapBindings[0];
        linearLayout.setTag(null);
        setRootTag(root);
        this.mCallback18 = new ClickCallback(this, 2);
        this.mCallback19 = new ClickCallback(this, 1);
        // The resulting bit 8 makes the first pass wire the click listeners as well as read both
        // LiveData values.
        invalidateAll();
    }

    /**
     * Codes come from the two ClickCallback fields: 1 from the first button, 2 from the second. A
     * null view model makes either click do nothing.
     */
    @Override
    public final void onClick(int value) {
        if (value == 1) {
            // Unchecks every item and signals that the selection was cleared.
            SelectItemStatusViewModel selectItemStatusViewModel = this.viewModel;
            if (selectItemStatusViewModel != null) {
                Iterator<Item> iterator = selectItemStatusViewModel.items.iterator();
                while (iterator.hasNext()) {
                    iterator.next().setChecked(false);
                }
                // Runs after the loop, so the recomputation of anyChecked sees every item already
                // unchecked.
                selectItemStatusViewModel.setHasChanged(true);
                selectItemStatusViewModel.updateAnyChecked();
                selectItemStatusViewModel.dismissEvent.setValue(Unit.INSTANCE);
            }
        } else if (value == 2) {
            // Publishes the statuses of the checked items.
            SelectItemStatusViewModel selectItemStatusViewModel2 = this.viewModel;
            if (selectItemStatusViewModel2 != null) {
                // Two passes: keep the checked items in list order, then take each one's status
                // and drop nulls. Example: A (checked, status S), B (unchecked), C (checked, null
                // status) give [S].
                ArrayList<Item> items = selectItemStatusViewModel2.items;
                ArrayList<Item> checkedItems = new ArrayList<>();
                for (Item item : items) {
                    if (item.isChecked()) {
                        checkedItems.add(item);
                    }
                }
                ArrayList<ItemStatus> statuses = new ArrayList<>();
                for (Item item : checkedItems) {
                    ItemStatus status = item.getChoice().getStatus();
                    if (status != null) {
                        statuses.add(status);
                    }
                }
                SelectItemStatusViewModel.CheckBoxItem selectedStatuses = new SelectItemStatusViewModel.CheckBoxItem(statuses);
                // LiveData.setValue dispatches to active observers at once, so the conditions are
                // delivered before the close event; setValue must run on the main thread, where
                // click handlers run.
                selectItemStatusViewModel2.conditionsEvent.setValue(selectedStatuses);
                selectItemStatusViewModel2.closeEvent.setValue(Unit.INSTANCE);
            }
        }
    }

    @Override
    public void executeBindings() {
        boolean anyChecked;
        boolean enabled;
        long dirtyFlags;
        // Copying then zeroing under the lock means bits set while this pass runs survive for the
        // next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SelectItemStatusViewModel selectItemStatusViewModel = this.viewModel;
        // 15 covers all four input bits; 13 is bits 8, 4 and 1 (anything affecting anyChecked) and
        // 14 is bits 8, 4 and 2 (anything affecting mediator). Example: after setViewModel only
        // bit 4 is set, so both values are re-read but listeners are not re-attached; after an
        // anyChecked change only bit 1 is set, so the second button is left alone.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                LiveData<Boolean> anyCheckedLiveData = selectItemStatusViewModel != null ? selectItemStatusViewModel.anyCheckedLiveData : null;
                // Points observed slot 0 at the current view model's LiveData, so its later
                // changes come back through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, anyCheckedLiveData);
                // A null view model, null LiveData or null value unboxes to false, which hides the
                // first button.
                anyChecked = safeUnbox(anyCheckedLiveData != null ? anyCheckedLiveData.getValue() : null);
                if ((dirtyFlags & 13) != 0) {
                    dirtyFlags |= anyChecked ? 32 : 16;
                }
            } else {
                anyChecked = false;
            }
            if ((dirtyFlags & 14) != 0) {
                MediatorLiveData<Boolean> mediator = selectItemStatusViewModel != null ? selectItemStatusViewModel.mediator : null;
                updateLiveDataRegistration(1, mediator);
                // Null likewise unboxes to false, which disables the second button.
                enabled = safeUnbox(mediator != null ? mediator.getValue() : null);
            } else {
                enabled = false;
            }
        } else {
            enabled = false;
            anyChecked = false;
        }
        // Bit 8 comes only from invalidateAll, so listeners are set on the first pass and after
        // any full invalidation.
        if ((8 & dirtyFlags) != 0) {
            this.firstButton.setOnClickListener(this.mCallback19);
            this.secondButton.setOnClickListener(this.mCallback18);
        }
        if ((13 & dirtyFlags) != 0) {
            // The clear button shows only when something is checked.
            this.firstButton.setVisibility(anyChecked ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 14) != 0) {
            this.secondButton.setEnabled(enabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns rather than ORs, since bit 8 alone already falls in masks 13, 14 and 8 in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is anyCheckedLiveData and slot 1 the mediator, as registered in executeBindings; any
     * other slot is ignored.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelAnyCheckedLiveData((LiveData<Boolean>) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModelMediator((MediatorLiveData<Boolean>) object, fieldId);
    }

    @Override
    public void setViewModel(SelectItemStatusViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 falls in both masks 13 and 14, so a new model refreshes both the visibility
            // and the enabled state.
            this.mDirtyFlags |= 4L;
        }
        // 7 is the variable id this binding uses for the view model, matching setVariable.
        notifyPropertyChanged(7);
        requestRebind();
    }

    private boolean onChangeViewModelAnyCheckedLiveData(LiveData<Boolean> viewModelAnyCheckedLiveData, int fieldId) {
        // Only fieldId 0, the whole value changing, marks the binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelMediator(MediatorLiveData<Boolean> viewModelMediator, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 7 sets the view model; any other id returns false so the caller knows it was not
        // consumed.
        if (variableId == 7) {
            setViewModel((SelectItemStatusViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
