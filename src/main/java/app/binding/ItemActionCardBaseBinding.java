/*
 * Abstract data-binding base for a balance card: a button, title, subtitle and status texts, a
 * container and a check box, plus the BalanceViewModel variable that the subclass binds them to.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import balance.ui.BalanceViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemActionCardBaseBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ConstraintLayout containerLayout;

    public final CheckBox checkBox;

    public final TextView statusText;

    /**
     * Written by the subclass's setViewModel and may be null, in which case the subclass binds
     * every LiveData as absent.
     */
    public BalanceViewModel viewModel;

    public ItemActionCardBaseBinding(DataBindingComponent bindingComponent, View view, MaterialButton materialButton, TextView textView, TextView textView2, ConstraintLayout constraintLayout, CheckBox checkBox, TextView textView3) {
        // Five observable local fields match the LiveData slots 0 to 4 that ItemActionCardBinding
        // registers in executeBindings.
        super(bindingComponent, view, 5);
        this.actionButton = materialButton;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.containerLayout = constraintLayout;
        this.checkBox = checkBox;
        this.statusText = textView3;
    }

    public abstract void setViewModel(BalanceViewModel balanceViewModel);
}
