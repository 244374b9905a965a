/*
 * Creates the binding for a MaterialCardView holding two text views and a button, looked up by id
 * through sViewIds. The constructor maps the views into four slots, casts three of them into local
 * variables, tags the root and invalidates; the views are not stored in fields, so callers cannot
 * reach them through this binding. There are no variables to bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import jp.co.ixralia.fril.R;

import androidx.databinding.DataBindingComponent;

public final class CardButtonBinding extends CardBindingBase
{
    /**
     * Slots 1 to 3 hold the description text, the main button and the title text; slot 0 is the
     * card root.
     */
    public static final SparseIntArray sViewIds;
    static

    {

        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.cardDescriptionText, 1);
        sViewIds.put(R.id.cardMainButton, 2);
        sViewIds.put(R.id.cardItemTitleText, 3);

    }
    // dirty flags
    public long dirtyFlags = -1;

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe
     */
    public CardButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    // Receives the views mapped once by the public constructor.
    private CardButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings)
    {
        // Registers zero observable fields with the library.
        super(bindingComponent, root, 0);
        // These casts are kept only in local variables and go out of scope when the constructor
        // returns.
        TextView descriptionText = (TextView) bindings[1];
        MaterialButton button = (MaterialButton) bindings[3];
        TextView titleText = (TextView) bindings[2];
        ((MaterialCardView) bindings[0]).setTag(null);
        // Ties the root view to this binding for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (CardButtonBinding.this)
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
        synchronized (CardButtonBinding.this)
        {

            // Uses bit 0x2 as its "everything dirty" marker; any nonzero value makes
            // hasPendingBindings report true.
            dirtyFlags = 0x2L;

        }
        // Schedules executeBindings, which then sets dirtyFlags back to 0.
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (CardButtonBinding.this)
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

        // Returns false because no observable field exists that could change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
