package app.binding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base holding a single list view.
 */
public abstract class ListBindingBase extends ViewDataBinding {

    /**
     * Marker value for no view id.
     */
    public static final int NO_ID = 0;

    /**
     * The list view
     */
    @NonNull
    public final ListView listView;

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe
     */
    public ListBindingBase(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root,  @NonNull ListView listView) {
        // No observable fields are tracked; only the list view is held.
        super(bindingComponent, root, 0);
        this.listView = listView;
    }
}
