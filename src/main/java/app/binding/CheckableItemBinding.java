/*
 * Binds one size choice to a checkbox. executeBindings copies the item's size name and checked
 * state onto the box, the inverse listener copies user toggles back into the item, and a click
 * forwards the item to the view model. Setters record which input changed as a bit in dirtyFlags:
 * 0x1 for the item, 0x2 for the view model and 0x4 for a full rebind. executeBindings takes and
 * clears those bits and redoes only the steps whose mask matches.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import app.sell.adapter.SelectSizeAdapter;
import app.dialog.SelectSizeViewModel;
import app.verification.handler.ClickCallback;
import app.itemdetail.Size;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CheckableItemBinding extends CheckableBaseBinding implements ClickCallback.CallbackHandler {
    // views
    public final FrameLayout mboundView0;
    // listeners
    public final ClickCallback clickCallback;
    // Inverse Binding Event Handlers
    public final InverseBindingListener checkedCallback = new InverseBindingListener() {
        // Runs whenever the box's checked state changes and writes that state into the current
        // item. With no item, the change is dropped.
        @Override
        public final void onChange() {
            // item
            SelectSizeAdapter.SizeItem item = CheckableItemBinding.this.item;
            // item != null
            boolean itemJavaLangObjectNull = false;

            // item.checked
            boolean itemChecked = false;

            itemChecked = checkBox.isChecked();
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {
                item.setChecked(itemChecked);
            }
        }
    };

    public long dirtyFlags = -1;
    public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped, both found by tag, so no id map is passed: the root frame at 0 and
        // the checkbox at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CheckBox) bindings[1]);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        checkBox.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It alone enables the listener setup and also
                // satisfies the item mask 0x5.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // item
        SelectSizeAdapter.SizeItem item = this.item;
        // item.size.name
        String itemSizeName = null;
        // item.checked
        boolean itemChecked = false;
        // 0x5 is the item bit 0x1 plus the full-rebind bit 0x4. Example: after setItem on a bound
        // row the flags are 0x1, so the text and checked state refresh but the listeners are not
        // set again. A lone setViewModel (0x2) changes no view.
        if ((dirtyFlags & 0x5L) != 0) {
            // item.size
            Size itemSize = null;
            // A null item, or an item with no size, leaves the name null and checked false.
            if ((item) != (null)) {
                itemSize = item.getSize();
                itemChecked = item.isChecked();
            }
            if ((itemSize) != (null)) {
                itemSizeName = itemSize.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // On a full pass this runs before the listeners below are attached, so the initial
            // state is not echoed back into the item through checkedCallback.
            if (this.checkBox.isChecked() != itemChecked) {
                this.checkBox.setChecked(itemChecked);
            }
            TextViewBindingAdapter.setText(this.checkBox, itemSizeName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind. Both listeners read this.item and this.viewModel
            // when an event fires, so later setter calls need no new registration.
            this.checkBox.setOnClickListener(clickCallback);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkedCallback);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * callbackId is not consulted, since the single ClickCallback was built with id 1. The current
     * item, possibly null, goes to the view model; with no view model set, the click is ignored.
     */
    @Override
    public final void onClick(int callbackId) {
        // viewModel
        SelectSizeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item
        SelectSizeAdapter.SizeItem item = this.item;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick(item);
        }
    }
    @Override
    public final void setViewModel(SelectSizeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The view model is read only in onClick, so executeBindings never tests this bit.
            dirtyFlags |= 0x2L;
        }
        // Observers of this binding hear that variable id 7 changed, matching the id setVariable
        // accepts.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public final void setItem(SelectSizeAdapter.SizeItem item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 7 selects the view model and id 5 the item. Any other id returns false, and an object
        // of the wrong type throws ClassCastException.
        if (variableId == 7) {
            setViewModel((SelectSizeViewModel) variable);
        } else if (variableId == 5) {
            setItem((SelectSizeAdapter.SizeItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
