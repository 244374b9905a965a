/*
 * Holds a frame container, a toolbar and two progress bars for a screen layout, with no bindable
 * variables; callers reach the views through the public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameToolbarBaseBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ProgressBar progressBar;
    public final ProgressBar secondaryProgressBar;
    public final Toolbar toolbar;

    public FrameToolbarBaseBinding(DataBindingComponent bindingComponent, View root, FrameLayout container, ProgressBar progressBar, ProgressBar secondaryProgressBar, Toolbar toolbar) {
        // Zero observed fields, so no LiveData drives these views.
        super(bindingComponent, root, 0);
        this.container = container;
        this.progressBar = progressBar;
        this.secondaryProgressBar = secondaryProgressBar;
        this.toolbar = toolbar;
    }
}
