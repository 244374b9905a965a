/*
 * Builds the binding for a layout whose only mapped view is the root, a ListView. It binds no
 * variables and observes no fields, so each rebind just clears the pending flag.
 */
package app.binding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_list, whose root view is itself the ListView.
 */
public final class ListContainerBindingImpl extends ListContainerBinding {
    public long dirtyFlags = -1;

    public ListContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (ListView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        // The tag that mapBindings read from the layout is cleared before setRootTag tags the root
        // with this binding.
        listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single pending bit: hasPendingBindings stays true from here until
            // executeBindings resets it to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
