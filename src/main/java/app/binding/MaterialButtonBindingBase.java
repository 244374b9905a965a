/*
 * Abstract binding type for the two-button card, holding the card's two buttons, its text and the
 * BalanceViewModel that a concrete binding reads while binding and when a button is clicked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import balance.ui.BalanceViewModel;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class MaterialButtonBindingBase extends ViewDataBinding {

    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final TextView textView;

    /**
     * Written by setViewModel and null until a model is set.
     */
    public BalanceViewModel viewModel;
    public MaterialButtonBindingBase(DataBindingComponent bindingComponent, View root
        , MaterialButton firstButton, MaterialButton secondButton, TextView textView) {
        // One observable field slot, which the concrete card binding uses for the point-balance
        // LiveData.
        super(bindingComponent, root, 1);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.textView = textView;
    }
    public abstract void setViewModel(BalanceViewModel viewModel);

}
