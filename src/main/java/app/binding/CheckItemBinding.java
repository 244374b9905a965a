/*
 * Binds one checkbox row: the box shows the item's checked state and choice label, a check change
 * is written back into the item, and a click passes the item to the view model's onItemChecked.
 * Bits in mDirtyFlags are 1 for a new item, 2 for a new view model and 4 for a full invalidation.
 * executeBindings uses mask 5 (item or full) for the box content and bit 4 alone for listener
 * wiring.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import app.dialog.SelectItemStatusViewModel;
import app.listing4.ItemCondition;
import app.sell.adapter.SelectItemAdapter.Item;
import app.verification.handler.ClickCallback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CheckItemBinding extends CheckItemBaseBinding implements ClickCallback.CallbackHandler {
    public final FrameLayout container;
    public final InverseBindingListener mCallback19;
    public final ClickCallback mCallback20;
    public long mDirtyFlags;

    public CheckItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 root frame, 1 checkbox; no id table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] mapBindings) {
        super(bindingComponent, root, (CheckBox) mapBindings[1]);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) mapBindings[0];
        this.container = frameLayout;
        frameLayout.setTag(null);
        this.checkBox.setTag(null);
        setRootTag(root);
        // Code 1 is the only click code, so onClick does not branch on it.
        this.mCallback20 = new ClickCallback(this, 1);
        // Writes the checkbox state back into the bound item.
        this.mCallback19 = new InverseBindingListener() {
            @Override
            public final void onChange() {
                // With a null item the new state is held only by the box itself.
                boolean isChecked = CheckItemBinding.this.checkBox.isChecked();
                Item item = CheckItemBinding.this.item;
                if (item != null) {
                    item.setChecked(isChecked);
                }
            }
        };
        invalidateAll();
    }

    /**
     * A click arrives after CompoundButton has toggled the box and run its checked-change
     * listener, so the item already holds the new state when the view model sees it. A null view
     * model ignores the click; a null item is passed on.
     */
    @Override
    public final void onClick(int value) {
        Item displayItem = this.item;
        SelectItemStatusViewModel selectItemStatusViewModel = this.viewModel;
        if (selectItemStatusViewModel != null) {
            selectItemStatusViewModel.onItemChecked(displayItem);
        }
    }

    @Override
    public void executeBindings() {
        boolean checked = false;
        ItemCondition selection;
        String label = null;
        long checked2;
        synchronized (this) {
            checked2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Item displayItem = this.item;
        // Mask 5 is bits 4 and 1. A null item or null choice leaves checked false and label null,
        // giving an unchecked box with no text.
        if ((checked2 & 5) != 0) {
            if (displayItem != null) {
                checked = displayItem.isChecked();
                selection = displayItem.getChoice();
            } else {
                selection = null;
            }
            if (selection != null) {
                label = selection.getLabel();
            }
        }
        if ((checked2 & 5) != 0) {
            CompoundButton compoundButton = this.checkBox;
            // Changes the box only when it differs from the item; when it does, the inverse
            // listener writes the same value back into the item.
            if (compoundButton.isChecked() != checked) {
                compoundButton.setChecked(checked);
            }
            TextViewBindingAdapter.setText(this.checkBox, label);
        }
        // Listeners are attached only on a full invalidation; the null leaves the inverse listener
        // as the only checked-change callback.
        if ((checked2 & 4) != 0) {
            this.checkBox.setOnClickListener(this.mCallback20);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.mCallback19);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * No LiveData is observed, so no field change is handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(Item Item) {
        this.item = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public void setViewModel(SelectItemStatusViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is in neither mask read by executeBindings; the model is read only when a
            // click arrives.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 5 is the item id and 7 the view model id, matching notifyPropertyChanged in the setters.
        if (variableId == 5) {
            setItem((Item) variable);
        } else if (variableId == 7) {
            setViewModel((SelectItemStatusViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
