/*
 * Provides a binding for a LinearLayout that contains a ComposeView, built from views the caller
 * has already resolved. The public static mapBindings lets the caller map the layout with sViewIds
 * first, pick the views out of the array and then call the constructor. The constructor neither
 * tags the root nor invalidates, and dirtyFlags starts at 0, so no rebind is pending until
 * invalidateAll is called.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import jp.co.ixralia.fril.R;

import androidx.databinding.DataBindingComponent;

public final class ComposeBinding2 extends ComposeBindingBase
{
    public static final SparseIntArray sViewIds;
    static

    {

        sViewIds = new SparseIntArray();
        // Slot 1 holds the compose container; a caller mapping this layout needs at least two
        // slots.
        sViewIds.put(R.id.composeContainer, 1);

    }
    // dirty flags
    public long dirtyFlags;

    /**
     * The runtime's view mapping, open to the app's binder mapper, which maps this layout's views
     * before it builds the binding.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // Forwards to the library's protected static mapBindings so that code outside a subclass
        // can use it.
        return androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe
     */
    public ComposeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                           @NonNull ComposeView composeView,
                           @NonNull LinearLayout container) {
        // Only stores the two views through the base class; the caller has to do any root tagging
        // and the first invalidateAll.
        super(bindingComponent, root, composeView, container);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (ComposeBinding2.this)
        {
            return dirtyFlags != 0;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void invalidateAll()
    {
        synchronized (ComposeBinding2.this)
        {

                // Sets bit 0x1, which hasPendingBindings then reports as pending.
                dirtyFlags = 0x1L;

        }
        // Asks the library to run executeBindings on a later frame.
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (ComposeBinding2.this)
        {
            dirtyFlags = 0L;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int i)
    {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Claims every variable id without storing it.
        return true;
    }
}
