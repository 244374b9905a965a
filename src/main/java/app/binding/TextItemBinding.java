/*
 * Binds one text row: the text shows the item's choice label, and a click passes the item to the
 * view model's onItemChecked. Bit 1 marks a new item, 2 a new view model and 4 a full
 * invalidation. executeBindings uses mask 5 for the text and bit 4 alone for the click listener.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import app.dialog.SelectItemStatusViewModel;
import app.listing4.ItemCondition;
import app.sell.adapter.SelectItemAdapter.Item;
import app.verification.handler.ClickCallback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextItemBinding extends TextItemBaseBinding implements ClickCallback.CallbackHandler {
    public final ClickCallback mCallback17;
    public long mDirtyFlags;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        // A single slot: the root view is the TextView itself.
        super(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.mDirtyFlags = -1L;
        this.textView.setTag(null);
        setRootTag(root);
        this.mCallback17 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int value) {
        // A null view model ignores the click; a null item is still passed on.
        Item displayItem = this.item;
        SelectItemStatusViewModel selectItemStatusViewModel = this.viewModel;
        if (selectItemStatusViewModel != null) {
            selectItemStatusViewModel.onItemChecked(displayItem);
        }
    }

    @Override
    public void executeBindings() {
        String label;
        long selection;
        synchronized (this) {
            selection = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Item displayItem = this.item;
        String condition = null;
        // Mask 5 is bits 4 and 1. A null item or null choice yields a null label, which clears the
        // text.
        if ((5 & selection) != 0) {
            ItemCondition itemCondition = displayItem != null ? displayItem.getChoice() : null;
            if (itemCondition != null) {
                condition = itemCondition.getLabel();
                label = condition;
            } else {
                label = condition;
            }
        } else {
            label = null;
        }
        // Attached only on a full invalidation; the handler reads item and viewModel at click
        // time, so later setter calls need no rewiring.
        if ((4 & selection) != 0) {
            this.textView.setOnClickListener(this.mCallback17);
        }
        if ((selection & 5) != 0) {
            TextViewBindingAdapter.setText(this.textView, label);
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
            // Bit 2 is outside both masks, so a new model changes nothing on screen; it is read
            // only when the row is clicked.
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
