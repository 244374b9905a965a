package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base holding a single title view and no observed fields.
 */
public abstract class TitleBaseBinding extends ViewDataBinding {
    public static final int defaultValue = 0;

    public final TextView titleText;

    public TitleBaseBinding(DataBindingComponent bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, 0);
        this.titleText = textView;
    }
}
