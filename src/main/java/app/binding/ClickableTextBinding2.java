/*
 * Binds a row whose title text dismisses a size-selection dialog: clicking the title reaches
 * onClick, which posts Unit to the view model's dismissEvent. The click listener is one
 * ClickCallback created with id 1 and attached during the first executeBindings after
 * invalidateAll. setViewModel, also reached through setVariable with id 7, only stores the model
 * and flags a rebind. onClick reads the model when the click happens, so replacing the model needs
 * no new listener.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.SelectSizeViewModel;
import app.verification.handler.ClickCallback;
import kotlin.Unit;
import androidx.databinding.DataBindingComponent;

public final class ClickableTextBinding2 extends ActionBaseBinding implements ClickCallback.CallbackHandler {

    public final ClickCallback clickListener;

    public long dirtyFlags;

    public ClickableTextBinding2(DataBindingComponent bindingComponent, View root) {
        // With no id table, both slots come from the layout's binding tags: slot 0 is the root
        // LinearLayout and slot 1 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ClickableTextBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        this.titleText.setTag((Object) null);
        setRootTag(root);
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        SelectSizeViewModel selectSizeViewModel = this.viewModel;
        // A click before any view model is set does nothing.
        if (selectSizeViewModel != null) {
            selectSizeViewModel.dismissEvent.setValue(Unit.INSTANCE);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll, so the listener is attached on the full bind; bit 1
        // from setViewModel alone does not attach it again.
        if ((j & 2) != 0) {
            this.titleText.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setViewModel(SelectSizeViewModel selectSizeViewModel) {
        this.viewModel = selectSizeViewModel;
        synchronized (this) {
            // Bit 1 records the new model, although executeBindings only acts on bit 2.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 7 is the only variable; other ids return false so the caller knows they were not
        // consumed.
        if (variableId == 7) {
            setViewModel((SelectSizeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
