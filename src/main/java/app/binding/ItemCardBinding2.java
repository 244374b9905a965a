/*
 * Abstract data-binding base for a larger balance card. It holds two progress bars, title,
 * subtitle, price and status texts, an image, a container, a check box, an action button and a
 * toggle button. It also holds a BalanceViewModel variable that subclasses set through
 * setViewModel. The constructor assigns each view once, and the super call reserves seven
 * observable local fields for a subclass to register LiveData in.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import balance.ui.BalanceViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding2 extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final TextView titleText;

    /**
     * Not final: replaced by the subclass's setViewModel and null until a model is set.
     */
    public BalanceViewModel viewModel;

    public final ImageView imageView;

    public final AppCompatTextView priceText;

    public final MaterialButton actionButton;

    public final ProgressBar secondProgressBar;

    public final TextView subtitleText;

    public final ConstraintLayout containerLayout;

    public final CheckBox checkBox;

    public final TextView statusText;

    public final MaterialButton toggleButton;

    public ItemCardBinding2(DataBindingComponent bindingComponent, View view, ProgressBar progressBar, TextView textView, ImageView imageView, AppCompatTextView appCompatTextView, MaterialButton materialButton, ProgressBar progressBar2, TextView textView2, ConstraintLayout constraintLayout, CheckBox checkBox, TextView textView3, MaterialButton materialButton2) {
        // Seven is the number of local field slots available to onFieldChange in a subclass.
        super(bindingComponent, view, 7);
        this.progressBar = progressBar;
        this.titleText = textView;
        this.imageView = imageView;
        this.priceText = appCompatTextView;
        this.actionButton = materialButton;
        this.secondProgressBar = progressBar2;
        this.subtitleText = textView2;
        this.containerLayout = constraintLayout;
        this.checkBox = checkBox;
        this.statusText = textView3;
        this.toggleButton = materialButton2;
    }

    public abstract void setViewModel(BalanceViewModel balanceViewModel);
}
