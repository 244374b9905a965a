package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base holding two buttons and an image; subclasses choose which mapped view fills each field.
 */
public abstract class ButtonPairBindingBase extends ViewDataBinding {

    /** Binds a view inflated from fragment_campaign_popup (the launch popup, VelneRioDialog) through the data-binding mapper. */
    public static ButtonPairBindingBase bind(@NonNull View view) {
        return (ButtonPairBindingBase) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.co.ixralia.fril.R.layout.fragment_campaign_popup);
    }

    public static final int NO_ID = 0;

    /**
     * The first button
     */
    @NonNull
    public final Button firstButton;

    /**
     * The image
     */
    @NonNull
    public final ImageView imageView;

    /**
     * The second button
     */
    @NonNull
    public final Button secondButton;

    /**
     * @param bindingComponent The bindings to bind
     * @param root The root element that the bindings will observe
     * @param firstButton first button
     * @param imageView an image view
     * @param secondButton second button
     */
    public ButtonPairBindingBase(@NonNull DataBindingComponent bindingComponent,
                                    @NonNull View root, @NonNull Button firstButton,
                                    @NonNull ImageView imageView, @NonNull Button secondButton) {
        // Zero observable fields; the views are fixed for the binding's lifetime.
        super(bindingComponent, root, 0);
        // Fields are assigned in parameter order, so callers must pass first button, image, then
        // second button.
        this.firstButton = firstButton;
        this.imageView = imageView;
        this.secondButton = secondButton;
    }
}
