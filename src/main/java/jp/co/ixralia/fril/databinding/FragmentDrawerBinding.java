/*
 * Data binding for a ComposeView inside a LinearLayout container, created by bind from an inflated
 * view. There are no variables, so dirtyFlags only records whether a rebind is pending.
 * invalidateAll sets it to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, each under the binding's own lock.
 */
package jp.co.ixralia.fril.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.binding.ComposeBindingBase;

import jp.co.ixralia.fril.R;

/**
 * The binding of fragment_drawer: the drawer's ComposeView in its root LinearLayout.
 */
public final class FragmentDrawerBinding extends ComposeBindingBase {
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        // Puts the composeContainer view into slot 1 of the array that mapBindings fills in bind.
        sViewIds.put(R.id.composeContainer, 1);
    }

    // dirty flags
    public long dirtyFlags;

    public FragmentDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                 @NonNull ComposeView composeView, @NonNull LinearLayout container) {
        super(bindingComponent, root, composeView, container);
    }

    /** Binds an inflated fragment_drawer: slot 0 is the root LinearLayout, slot 1 the ComposeView. */
    @NonNull
    public static FragmentDrawerBinding bind(@NonNull View view) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        Object[] views = mapBindings(component, view, 2, null, sViewIds);
        FragmentDrawerBinding binding = new FragmentDrawerBinding(component, view, (ComposeView) views[1],
                (LinearLayout) views[0]);
        // Clears the container's layout tag, which was read while mapping, before setRootTag
        // stores the binding on the root.
        binding.container.setTag(null);
        // attaches the binding to its root view
        binding.setRootTag(view);
        binding.invalidateAll();
        return binding;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled but stores nothing, so nothing is rebound.
        return true;
    }
}
