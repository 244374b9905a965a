package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import v2.d_2;
import v2.h_2;

/**
 * Binding for a layout of a text view above a list, with a LinearLayout as the root at index 0.
 */
public final class ListTextBinding extends ListBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(android.R.id.text1, 1);
        viewIds.put(android.R.id.list, 2);
    }

    public ListTextBinding(d_2 paramDataBindingComponent, View paramView) {
        // The platform ids text1 and list map to indexes 1 and 2, within the 3 slots of the array.
        this(paramDataBindingComponent, paramView, h_2.l(paramDataBindingComponent, paramView, 3, null, viewIds));
    }

    // Receives the views mapped once from the layout
    private ListTextBinding(d_2 paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
        super(paramDataBindingComponent, paramView, (ListView) arrayOfObject[2]);
        // The text view is looked up but kept in no field, so callers can reach only the list.
        TextView localTextView = (TextView) arrayOfObject[1];
        ((LinearLayout) arrayOfObject[0]).setTag(null);
        r(paramView);
        j();
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean h() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void j() {
        synchronized (this) {
            // With no expressions to track, this flag only asks for one initial pass.
            this.dirtyFlags = 1L;
        }
        o();
    }

    @Override
    public final boolean m(int paramInt1, int paramInt2, Object paramObject) {
        return false;
    }
}
