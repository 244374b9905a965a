/*
 * Binds a form layout whose root FrameLayout holds a scroll view, an input field, a message text
 * and a progress bar. The public constructor maps five slots through sViewIds; the private one
 * passes slots 1 to 4 to FormBindingBase, keeps the root as frameLayout, then tags and
 * invalidates. The layout has no variables, so executeBindings only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ixralia.fril.R;

import androidx.databinding.DataBindingComponent;

public final class FormBinding2 extends FormBindingBase
{
    // views
    @Nullable
    public final FrameLayout frameLayout;

    /**
     * The progress bar is found through the platform id android.R.id.progress, while the other
     * three views use the app's own ids.
     */
    public static final SparseIntArray sViewIds;
    static

    {

        sViewIds = new SparseIntArray();
        // The view with this id is cast to ScrollView when it is passed to the base constructor.
        sViewIds.put(R.id.baseFragment, 1);
        sViewIds.put(R.id.formInput, 2);
        sViewIds.put(R.id.messageText, 3);
        sViewIds.put(android.R.id.progress, 4);

    }
    // dirty flags
    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe

     */
    public FormBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Five slots: the root in slot 0 plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    // Receives the views mapped once by the public constructor.
    private FormBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings)
    {
        // Casts each slot to the type the base constructor expects; a view of another type would
        // throw ClassCastException here.
        super(bindingComponent, root, ((ScrollView) bindings[1]), ((EditText) bindings[2]), ((TextView) bindings[3]),((ProgressBar) bindings[4]));
        // Slot 0 is the root FrameLayout.
        this.frameLayout = ((FrameLayout) bindings[0]);
        // Clears the root's tag after mapping, before setRootTag sets the binding tag.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (FormBinding2.this)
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
        synchronized (FormBinding2.this)
        {

                // Replaces the starting value of -1 with 0x1; either value makes
                // hasPendingBindings return true.
                dirtyFlags = 0x1L;

        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (FormBinding2.this)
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
        // Any variable id is accepted and ignored.
        return true;
    }
}
