/*
 * Abstract binding for a checkbox row in a size list. It holds the SelectSizeViewModel and
 * SizeItem that subclass setters store and that the bound views and clicks read.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import app.sell.adapter.SelectSizeAdapter;
import app.dialog.SelectSizeViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableBaseBinding extends ViewDataBinding {
    /**
     * Passed as the observable local-field count, so no fields are reserved.
     */
    public static final int DEFAULT_INDEX = 0;

    public final CheckBox checkBox;
    /**
     * Plain fields, not observed; the subclass setters assign them and then schedule a rebind.
     */
    public SelectSizeViewModel viewModel;
    public SelectSizeAdapter.SizeItem item;

    public CheckableBaseBinding(DataBindingComponent bindingComponent, View root, CheckBox checkBox) {
        super(bindingComponent, root, DEFAULT_INDEX);
        this.checkBox = checkBox;
    }

    public abstract void setViewModel(SelectSizeViewModel vm);

    public abstract void setItem(SelectSizeAdapter.SizeItem item);
}
