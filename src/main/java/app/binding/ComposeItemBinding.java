/*
 * Concrete ComposeBinding with nothing to bind: the constructor finds the ComposeView and tags the
 * root, and executeBindings only clears the dirty flags.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.DataBindingComponent;

public final class ComposeItemBinding extends ComposeBinding {
    public long dirtyFlags = -1L;

    public ComposeItemBinding(final DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, (ComposeView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.composeView.setTag((Object) null);
        this.setRootTag(root);
        // Sets the flags to 0x1, so hasPendingBindings reports true until the first
        // executeBindings.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        // No observable fields exist, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
