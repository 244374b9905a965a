/*
 * Creates the binding for a LinearLayout holding three text views found by id, then hands them to
 * ThreeTextBindingBase2. The public constructor maps four slots, the private one casts slots 2, 1
 * and 3 to TextView, tags the root and invalidates. No variables exist, so executeBindings only
 * resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import jp.co.ixralia.fril.R;

import androidx.databinding.DataBindingComponent;

public final class ThreeTextBinding extends ThreeTextBindingBase2
{
    public static final SparseIntArray sViewIds;
    static

    {

        sViewIds = new SparseIntArray();
        // Two of the ids are named text2, but one comes from the app's R class and one from
        // android.R, so they are separate constants and take separate slots.
        sViewIds.put(android.R.id.text1, 1);
        sViewIds.put(R.id.text2, 2);
        sViewIds.put(android.R.id.text2, 3);

    }
    // dirty flags
    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe

     */
    public ThreeTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    // Receives the views mapped once by the public constructor.
    private ThreeTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings)
    {
        // The base constructor receives slot 2 as firstText, slot 1 as secondText and slot 3 as
        // thirdText, in that order.
        super(bindingComponent, root, ((TextView) bindings[2]), ((TextView) bindings[1]),((TextView) bindings[3]));
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (ThreeTextBinding.this)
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
        synchronized (ThreeTextBinding.this)
        {

                        // Overwrites the starting value of -1 with 0x1; both count as pending.
                        dirtyFlags = 0x1L;

        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (ThreeTextBinding.this)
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
        // Claims every variable id without keeping it.
        return true;
    }
}
