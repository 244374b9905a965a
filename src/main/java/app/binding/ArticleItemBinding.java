/*
 * Binds one row of a size-selection list: its single TextView shows the name of the bound item's
 * Size, and a tap sends that item to the view model's onItemClick. The setters record which input
 * changed as bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the same lock and updates only the parts they cover. The item, viewModel and textView
 * fields are inherited from ItemBaseBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import app.dialog.SelectSizeViewModel;
import app.itemdetail.Size;
import app.sell.adapter.SelectSizeAdapter;
import app.verification.handler.ClickCallback;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ArticleItemBinding extends ItemBaseBinding implements ClickCallback.CallbackHandler {
    public final ClickCallback clickListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;

    public ArticleItemBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.textView.setTag(null);
        setRootTag(root);
        // Callback id 1 is passed back to onClick as viewId; only one clickable view exists,
        // so the id is ignored.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(final int viewId) {
        final SelectSizeAdapter.SizeItem item = this.item;
        final SelectSizeViewModel viewModel = this.viewModel;
        // A tap before setViewModel has run is dropped, but a null item is still passed on.
        if (viewModel != null) {
            viewModel.onItemClick(item);
        }
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // Reading and clearing happen under one lock, so a bit that a setter on another thread
        // sets is either part of this pass or kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SelectSizeAdapter.SizeItem item = this.item;
        final String text;
        // Bit 0 marks a new item, bit 2 the initial binding
        final long itemChanged = dirtyFlags & 0x5L;
        if (itemChanged != 0L) {
            final Size size2;
            if (item != null) {
                size2 = item.getSize();
            } else {
                size2 = null;
            }
            // A null item and an item whose size is null both give null text.
            if (size2 != null) {
                text = size2.getName();
            } else {
                text = null;
            }
        } else {
            text = null;
        }
        // Only the first pass or invalidateAll sets bit 2, so a later setItem (flags 0x1) leaves
        // the listener as it is; the listener object itself never changes.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.textView.setOnClickListener(this.clickListener);
        }
        if (itemChanged != 0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(final SelectSizeAdapter.SizeItem item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(5);
        requestRebind();
    }

    /**
     * Only marks bit 1; executeBindings never tests it, since onClick reads the view model
     * directly.
     */
    @Override
    public void setViewModel(final SelectSizeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 5 and 7 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (variableId == 5) {
            setItem((SelectSizeAdapter.SizeItem) variable);
        } else if (variableId == 7) {
            setViewModel((SelectSizeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
