/*
 * Base for a text row holding the row's Item and the selection view model; a subclass shows the
 * item's choice label and forwards clicks to the model.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import app.dialog.SelectItemStatusViewModel;
import app.sell.adapter.SelectItemAdapter.Item;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBaseBinding extends ViewDataBinding {
    public static final int UNSET = 0;
    public Item item;
    public final TextView textView;
    public SelectItemStatusViewModel viewModel;

    public TextItemBaseBinding(DataBindingComponent bindingComponent, View root, TextView textView) {
        // Zero observed fields: only the setters trigger a rebind.
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public abstract void setItem(Item Item);

    public abstract void setViewModel(SelectItemStatusViewModel viewModel);
}
