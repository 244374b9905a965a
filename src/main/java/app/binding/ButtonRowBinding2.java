/*
 * Creates the binding for a two-button row with an image between them, pulling the three tagged
 * views out of the root LinearLayout by id. The public constructor runs mapBindings once, the
 * private one casts the slots and passes them up to ButtonPairBindingBase, then tags the root and
 * invalidates. The binding carries no variables, so a rebind only resets its dirty flag.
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

public final class ButtonRowBinding2 extends ButtonPairBindingBase
{
    /**
     * Slot numbers start at 1 because mapBindings reserves slot 0 for the root view itself.
     */
    public static final SparseIntArray sViewIds;
    static

    {

        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.leftButton, 1);
        sViewIds.put(R.id.imageView, 2);
        sViewIds.put(R.id.rightButton, 3);

    }
    // dirty flags
    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe

     */
    public ButtonRowBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Asks for four slots: the root plus the three ids in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    // Receives the views mapped once by the public constructor.
    private ButtonRowBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings)
    {
        super(bindingComponent, root, ((Button) bindings[2]), ((ImageView) bindings[1]),  ((Button) bindings[3]));
        ((LinearLayout) bindings[0]).setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Sets dirtyFlags to 0x1 and requests a rebind, so the first frame runs executeBindings.
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (ButtonRowBinding2.this)
        {
            // The field starts at -1, so this is true even before invalidateAll has run.
            return dirtyFlags != 0;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void invalidateAll()
    {
        synchronized (ButtonRowBinding2.this)
        {

                    dirtyFlags = 0x1L;

        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (ButtonRowBinding2.this)
        {
            // Clearing the flags under the lock keeps hasPendingBindings from seeing a
            // half-finished update.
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
        // Accepts any variable id and keeps nothing, so calls to setVariable have no effect.
        return true;
    }
}
