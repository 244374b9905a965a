/*
 * Binds a text view that, when clicked, posts a whole-group selection to the SelectSizeViewModel.
 * No text is bound, so the only work executeBindings does is attach the click listener on a full
 * rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import app.dialog.SelectSizeViewModel;
import app.verification.handler.ClickCallback;

import androidx.databinding.DataBindingComponent;

public final class ClickableTextBinding extends TextItemBinding2 implements ClickCallback.CallbackHandler {
    // listeners
    public final ClickCallback callback;

    public long dirtyFlags = -1;
    public ClickableTextBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is mapped, and slot 0, the root text view, becomes the superclass's textView.
        super(bindingComponent, root,
            (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        textView.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 marks a view-model change.
                dirtyFlags = 0x2L;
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
        // Attached only on a full rebind. onClick reads this.viewModel at click time, so replacing
        // the view model needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.textView.setOnClickListener(callback);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onClick(int callbackId) {
        // viewModel
        SelectSizeViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks made before a view model is set do nothing.
        if (viewModelJavaLangObjectNull) {
            // The header picks the whole group: its id with no size ids.
            viewModel.checkBoxItemEvent.setValue(new SelectSizeViewModel.CheckBoxItem(viewModel.sizeGroupId, null));
        }
    }
    @Override
    public final void setViewModel(SelectSizeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // executeBindings never tests this bit, because no view depends on the view model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 7 is accepted; any other id returns false.
        if (variableId == 7) {
            setViewModel((SelectSizeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
