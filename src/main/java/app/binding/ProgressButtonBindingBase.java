/*
 * Abstract binding type that holds the label, container, progress bar and action button resolved
 * by a concrete binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public abstract class ProgressButtonBindingBase extends ViewDataBinding {

    public final Button actionButton;
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final TextView label;
    public ProgressButtonBindingBase(DataBindingComponent bindingComponent, View root
        , TextView label, LinearLayout container, ProgressBar progressBar, Button actionButton) {
        // Zero observable field slots: this layout has no bound data.
        super(bindingComponent, root, 0);
        this.label = label;
        this.container = container;
        this.progressBar = progressBar;
        this.actionButton = actionButton;
    }
}
