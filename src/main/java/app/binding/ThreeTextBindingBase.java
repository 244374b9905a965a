package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Base holding three text views; it observes no fields.
 */
public abstract class ThreeTextBindingBase extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public ThreeTextBindingBase(DataBindingComponent bindingComponent, View root
        , TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
