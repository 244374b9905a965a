/*
 * Base for a checkbox row that holds the row's Item and the selection view model; a subclass binds
 * the item's check state and label and forwards clicks to the model.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;

import app.dialog.SelectItemStatusViewModel;
import app.sell.adapter.SelectItemAdapter.Item;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckItemBaseBinding extends ViewDataBinding {
    public static final int UNSET = 0;
    public final CheckBox checkBox;
    public Item item;
    public SelectItemStatusViewModel viewModel;

    public CheckItemBaseBinding(DataBindingComponent bindingComponent, View root, CheckBox checkBox) {
        // Zero observed fields: the row rebinds only through its setters.
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
    }

    public abstract void setItem(Item Item);

    public abstract void setViewModel(SelectItemStatusViewModel viewModel);
}
