package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base holding a ComposeView and its container.
 */
public abstract class ComposeBindingBase extends ViewDataBinding {

    public static final int NO_ID = 0;

    /**
     * The render view
     */
    @NonNull
    public final ComposeView composeView;

    /**
     * The container
     */
    @NonNull
    public final LinearLayout container;

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe
     */
    public ComposeBindingBase(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root, @NonNull ComposeView composeView,
                                 @NonNull LinearLayout container) {
        // No observable fields are tracked; both views are fixed.
        super(bindingComponent, root, 0);
        this.composeView = composeView;
        this.container = container;
    }
}
