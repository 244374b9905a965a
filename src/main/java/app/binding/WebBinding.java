/*
 * Provides the binding for a RelativeLayout that holds a toolbar, a web progress bar and a
 * WebView. The public constructor maps four slots through sViewIds, the private one passes the
 * root and the three views to WebBindingBase, then tags the root and invalidates. With no
 * variables bound, executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import jp.co.ixralia.fril.R;

import androidx.databinding.DataBindingComponent;

public final class WebBinding extends WebBindingBase
{
    public static final SparseIntArray sViewIds;
    static

    {

        // Slot 1 is the toolbar, slot 2 the progress bar and slot 3 the web view.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.toolbar, 1);
        sViewIds.put(R.id.webProgress, 2);
        sViewIds.put(R.id.webView, 3);

    }
    // dirty flags
    public long dirtyFlags = -1L;

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe

     */
    public WebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Four slots: the root in slot 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    // Receives the views mapped once by the public constructor.
    private WebBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings)
    {
        // The arguments follow the base constructor's parameter order (progress bar, root layout,
        // toolbar, web view), not slot order, so each slot index has to match its parameter.
        super(bindingComponent, root, ((ProgressBar) bindings[2]), ((RelativeLayout) bindings[0]),((Toolbar) bindings[1]),((WebView) bindings[3]));
        // Reads the root back from the field the base constructor just set, so this line has to
        // come after super.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (WebBinding.this)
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
        synchronized (WebBinding.this)
        {

                        // Uses 0x2 as the pending marker in place of the starting -1.
                        dirtyFlags = 0x2L;

        }
        // Schedules executeBindings, which sets the flags back to 0.
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (WebBinding.this)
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
        // Any variable id is reported as set and then ignored.
        return true;
    }
}
