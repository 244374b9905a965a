/*
 * Holds the views of a layout with two buttons, a list and a container, plus the selection view
 * model that a concrete binding reads both when it binds and when a button is clicked.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.dialog.SelectItemStatusViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonListBaseBinding extends ViewDataBinding {
    public static final int UNSET = 0;
    public final LinearLayout container;
    public final Button firstButton;
    public final ListView listView;
    public final Button secondButton;
    public SelectItemStatusViewModel viewModel;

    public ButtonListBaseBinding(DataBindingComponent bindingComponent, View root, LinearLayout container, Button firstButton, Button secondButton, ListView listView) {
        // The 2 reserves two observed-field slots, which the subclass fills with the view model's
        // two LiveData values.
        super(bindingComponent, root, 2);
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.listView = listView;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(SelectItemStatusViewModel viewModel);
}
