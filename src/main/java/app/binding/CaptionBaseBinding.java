package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base with one caption text view and no observed fields.
 */
public abstract class CaptionBaseBinding extends ViewDataBinding {
    public static final int defaultValue = 0;

    public final TextView titleText;

    public CaptionBaseBinding(DataBindingComponent bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, 0);
        this.titleText = textView;
    }
}
