/*
 * A ListBinding that maps a root LinearLayout, a text view and a list view found by framework ids,
 * and binds no data. The list view goes to the superclass's list field. dirtyFlags only records
 * whether the constructor's rebind has run: executeBindings clears it and hasPendingBindings
 * reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ListTextBinding extends ListBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // The framework ids fill slots 1 and 2, and slot 0 is the root, so mapBindings is asked
        // for 3.
        viewIds.put(android.R.id.text1, 1);
        viewIds.put(android.R.id.list, 2);
    }

    public ListTextBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
        this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, null, viewIds));
    }

    // Receives the views mapped once from the layout
    private ListTextBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
        super(paramDataBindingComponent, paramView, (ListView) arrayOfObject[2]);
        TextView localTextView = (TextView) arrayOfObject[1];
        ((LinearLayout) arrayOfObject[0]).setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to 1 so that hasPendingBindings reports true until executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        // Nothing is observed, so no change can mark a bit.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
