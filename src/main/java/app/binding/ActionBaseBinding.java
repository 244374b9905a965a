/*
 * Abstract data-binding base for a layout with one title text view and a SelectSizeViewModel
 * variable, which subclasses store and schedule for rebinding through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import app.dialog.SelectSizeViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBaseBinding extends ViewDataBinding {
    public static final int defaultValue = 0;

    public final TextView titleText;

    public SelectSizeViewModel viewModel;

    public ActionBaseBinding(DataBindingComponent bindingComponent, View view, TextView textView) {
        // Zero observable local fields are reserved, so the view model is a plain variable rather
        // than observed data.
        super(bindingComponent, view, 0);
        this.titleText = textView;
    }

    public abstract void setViewModel(SelectSizeViewModel selectSizeViewModel);
}
