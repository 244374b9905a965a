/*
 * Builds a data binding for a layout whose root LinearLayout holds two buttons and an image view.
 * The public constructor maps the tagged views into a four-slot array through sViewIds, hands the
 * typed views up to ButtonPairBindingBase, tags the root and asks for a first rebind. No variables
 * or observable fields are bound, so executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import jp.co.ixralia.fril.R;

import androidx.databinding.DataBindingComponent;

public final class ButtonRowAltBinding extends ButtonPairBindingBase
{
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is taken by the
     * root view, so the ids use slots 1 to 3.
     */
    public static final SparseIntArray sViewIds;
    static

    {

        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.leftButton, 1);
        sViewIds.put(R.id.rightButton, 2);
        sViewIds.put(R.id.imageView, 3);

    }
    // dirty flags
    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe

     */
    public ButtonRowAltBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // The slot count of 4 must exceed the highest slot in sViewIds, which is 3, or the array
        // would be too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    // Receives the views mapped once by the public constructor.
    private ButtonRowAltBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings)
    {
        super(bindingComponent, root, ((Button) bindings[3]), ((ImageView) bindings[1]),  ((Button) bindings[2]));
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so the library can find the binding again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (ButtonRowAltBinding.this)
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
        synchronized (ButtonRowAltBinding.this)
        {

                    // Assigns rather than ORs, replacing the starting value of -1;
                    // hasPendingBindings stays true until executeBindings runs.
                    dirtyFlags = 0x1L;

        }
        // Schedules executeBindings for a later frame instead of running it at once.
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (ButtonRowAltBinding.this)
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

        // With zero local fields registered, no observable change ever reaches here, so no rebind
        // is requested.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing the value.
        return true;
    }
}
