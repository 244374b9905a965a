/*
 * Abstract binding for a text row that holds a SelectSizeViewModel set through setViewModel;
 * ClickableTextBinding reads it when the row is clicked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import app.dialog.SelectSizeViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding2 extends ViewDataBinding {
    /**
     * Passed as the observable local-field count, so no fields are reserved.
     */
    public static final int DEFAULT_INDEX = 0;

    public final TextView textView;
    public SelectSizeViewModel viewModel;

    public TextItemBinding2(DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, DEFAULT_INDEX);
        this.textView = textView;
    }

    public abstract void setViewModel(SelectSizeViewModel vm);
}
