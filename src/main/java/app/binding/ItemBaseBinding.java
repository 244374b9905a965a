/*
 * Abstract binding for a text row in a size list. It holds the SelectSizeViewModel and SizeItem
 * that subclass setters store.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import app.sell.adapter.SelectSizeAdapter;
import app.dialog.SelectSizeViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
    /**
     * Passed as the observable local-field count, so no fields are reserved.
     */
    public static final int DEFAULT_INDEX = 0;

    public final TextView textView;
    public SelectSizeViewModel viewModel;
    public SelectSizeAdapter.SizeItem item;

    public ItemBaseBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, DEFAULT_INDEX);
        this.textView = textView;
    }

    public abstract void setViewModel(SelectSizeViewModel vm);

    public abstract void setItem(SelectSizeAdapter.SizeItem item);
}
