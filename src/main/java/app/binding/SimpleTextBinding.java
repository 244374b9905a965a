/*
 * Binds a LinearLayout that contains a single caption TextView, passing the caption up to
 * CaptionBaseBinding. The public constructor maps two slots through sViewIds, the private one
 * casts slot 1 to TextView, tags the root and invalidates. No variables are bound, so rebinding
 * only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ixralia.fril.R;

import androidx.databinding.DataBindingComponent;

public final class SimpleTextBinding extends CaptionBaseBinding
{
    public static final SparseIntArray sViewIds;
    static

    {

        sViewIds = new SparseIntArray();
        // The caption uses slot 1; slot 0 holds the root LinearLayout.
        sViewIds.put(R.id.caption, 1);

    }
    // dirty flags
    public long dirtyFlags = -1;

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe
     */
    public SimpleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // The binding component may be null here, as the @Nullable annotation allows, and it is
        // forwarded as is.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewIds));
    }

    // Receives the views mapped once by the public constructor.
    private SimpleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings)
    {
        super(bindingComponent, root, (TextView) bindings[1]);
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
        synchronized (SimpleTextBinding.this)
        {
            // Returns false only when the flags are exactly 0; the starting value of -1 and the
            // 0x1 set by invalidateAll both reach the true return below.
            if (this.dirtyFlags == 0)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void invalidateAll()
    {
        synchronized (SimpleTextBinding.this)
        {

            // Sets the only flag this binding uses and then requests a rebind.
            dirtyFlags = 0x1L;

        }
        requestRebind();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void executeBindings()
    {
        synchronized (SimpleTextBinding.this)
        {
            // Clears the flag, so hasPendingBindings reports false until the next invalidateAll.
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
        // Every variable id is treated as set while its value is ignored.
        return true;
    }
}
