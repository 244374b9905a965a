/*
 * Builds the binding for a LinearLayout that contains title and subtitle text views, passing them
 * to ListItemSelectBankBinding. The public constructor maps three slots through sViewIds, the
 * private one casts slots 2 and 1 to TextView, tags the root and invalidates. Nothing is bound to
 * data, so executeBindings just clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import jp.co.ixralia.fril.R;

import androidx.databinding.DataBindingComponent;

public final class TwoTextBinding extends ListItemSelectBankBinding
{
    public static final SparseIntArray sViewIds;
    static

    {

        sViewIds = new SparseIntArray();
        // Title takes slot 1 and subtitle slot 2; slot 0 is the root.
        sViewIds.put(R.id.title, 1);
        sViewIds.put(R.id.subtitle, 2);

    }

    // dirty flags
    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe
     */
    public TwoTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Three slots cover the root and the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewIds));
    }

    // Receives the views mapped once by the public constructor.
    private TwoTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings)
    {
        // Slot 2 is passed as the base constructor's titleText and slot 1 as its subtitleText.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (TwoTextBinding.this)
        {
            return dirtyFlags != 0L;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void invalidateAll()
    {
        synchronized (TwoTextBinding.this)
        {

                        // Sets a nonzero flag, so hasPendingBindings reports true until
                        // executeBindings runs.
                        dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (TwoTextBinding.this)
        {
            // Resets the flag; no expressions are evaluated.
            dirtyFlags = 0L;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int mappedFiled)
    {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing the value.
        return true;
    }
}
