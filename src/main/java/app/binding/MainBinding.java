/*
 * Provides the binding for the main screen layout, which has an app bar, a toolbar, an add button,
 * a content placeholder and a bottom navigation. Its constructor takes views that are already
 * typed, so the caller first runs the public mapBindings with viewsWithIds, picks the views out of
 * the array and then constructs the binding. It holds no variables; its dirty flag only records
 * whether invalidateAll has run since the last executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.ixralia.fril.R;
import jp.co.ixralia.fril.ui.start.BottomNavigationBadgeContainer;

import androidx.databinding.DataBindingComponent;

public final class MainBinding extends MainBindingBase
{
    /**
     * The layout's ids by slot, read by the app's mapper when it maps the views.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * The ids use slots 1 to 6, so mapping this layout needs at least seven slots, with slot 0 for
     * the root.
     */
    static

    {

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar_holder, 1);
        viewsWithIds.put(R.id.appBar, 2);
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.button_add, 4);
        viewsWithIds.put(R.id.placeholderFragment, 5);
        viewsWithIds.put(R.id.bottomNav, 6);

    }
    // dirty flags
    public long dirtyFlags;

    /**
     * The runtime's view mapping, open to the app's binder mapper, which maps this layout's views
     * before it builds the binding.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // Delegates to the library's protected static mapBindings, which otherwise only subclasses
        // can call.
        return androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe

     */
    public MainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                @NonNull AppBarLayout appBar, @NonNull BottomNavigationView bottomNav,
                @NonNull BottomNavigationBadgeContainer badgeContainer,
                @NonNull FrameLayout contentFrame, @NonNull FloatingActionButton fab,
                @NonNull DrawerLayout drawer, @NonNull Toolbar toolbar)
    {
        // Only forwards the views; nothing here tags the root or calls invalidateAll, and
        // dirtyFlags starts at 0, so hasPendingBindings is false until invalidateAll is called.
        super(bindingComponent, root, appBar, bottomNav, badgeContainer, contentFrame, fab, drawer, toolbar);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (MainBinding.this)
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
        synchronized (MainBinding.this)
        {

                    // Setting bit 0x1 is enough for hasPendingBindings to report work.
                    dirtyFlags = 0x1L;

        }
        // The library then runs executeBindings on a later frame, which sets the flag back to 0.
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (MainBinding.this)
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

        // No observable fields are registered, so nothing can trigger this.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, though nothing is stored.
        return true;
    }
}
